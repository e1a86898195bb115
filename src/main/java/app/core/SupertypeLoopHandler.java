/*
 * Declares a hook that takes a type constructor, its supertypes, a neighbors function and a
 * loop-reporting callback, and returns a supertype collection. The singleton Default requires all
 * four arguments to be non-null. It then returns the same superTypes object it received, not a
 * copy, and never calls neighbors or reportLoop.
 */
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import java.util.Collection;

public interface SupertypeLoopHandler {
    Collection checkLoops(TypeConstructor typeConstructor, Collection superTypes,
                          Function1 neighbors,
                          Function1 reportLoop);

    // Returns the supertypes unchanged.
    final class Default implements SupertypeLoopHandler {

        public static final Default INSTANCE = new Default();

        private Default() {
        }

        @Override
        public Collection checkLoops(TypeConstructor currentTypeConstructor, Collection superTypes, Function1 neighbors, Function1 reportLoop) {
            // Each of the four checks throws on null, even for the two functions Default never
            // calls, so callers must always supply them.
            Intrinsics.checkNotNullParameter(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.checkNotNullParameter(superTypes, "superTypes");
            Intrinsics.checkNotNullParameter(neighbors, "neighbors");
            Intrinsics.checkNotNullParameter(reportLoop, "reportLoop");
            return superTypes;
        }
    }
}
