/*
 * Reports whether a type has a matching supertype by converting it to a simple type and running
 * SupertypeSearch with a fresh checker state and the lower-bound supertypes policy.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SupportedTypeChecker {
    public static final SupportedTypeChecker INSTANCE = new SupportedTypeChecker();

    private SupportedTypeChecker() {
    }

    public final boolean isSupported(TypeRef type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return SupertypeSearch.INSTANCE.hasMatchingSupertype(CheckerStateFactory.Companion.createState(false, true), TypeConversions.toSimpleType(type), ((CheckerState.SupertypesPolicy.LowerBound) null).INSTANCE);
    }
}
