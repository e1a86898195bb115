package app.core;

import java.util.Collection;

/**
 * Gets a type constructor and its supertypes and returns the supertypes to use; neighbors and
 * reportLoop are passed in for implementations to use.
 */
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
            Intrinsics.i(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.i(superTypes, "superTypes");
            Intrinsics.i(neighbors, "neighbors");
            Intrinsics.i(reportLoop, "reportLoop");
            // No loop detection happens here, and neither callback is ever called.
            return superTypes;
        }
    }
}
