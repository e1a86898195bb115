/*
 * Error reporter for Kotlin reflection's descriptor deserialization that fails fast: each report
 * throws IllegalStateException, so loading stops at the first class with unresolved supertypes or
 * member whose visibility cannot be inferred. Use the shared INSTANCE, as the constructor is
 * private.
 */
package app.core;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowingErrorReporter implements ErrorReporter {
    public static final ThrowingErrorReporter INSTANCE = new ThrowingErrorReporter();

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor descriptor, List unresolvedSuperClasses) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(unresolvedSuperClasses, "unresolvedSuperClasses");
        // The message names the class and lists its unresolved supertypes.
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedSuperClasses);
    }

    @Override
    public void reportCannotInferVisibility(CallableMemberDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    private ThrowingErrorReporter() {
    }
}
