/*
 * Wraps a class descriptor as a receiver whose identity is that descriptor alone: equals and
 * hashCode both derive from it, and getType and toString use its default type.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class ClassDescriptorWrapper implements TypedReceiver, ClassReceiver {
    public final ClassDescriptorNode classDescriptor;
    public final ClassDescriptorNode original;
    public final ClassDescriptorWrapper outer;

    public ClassDescriptorWrapper(ClassDescriptorNode classDescriptor, ClassDescriptorWrapper outer) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
        // When no enclosing wrapper is given, outer points at this instance, so it is never null
        // after construction.
        this.outer = outer == null ? this : outer;
        this.original = classDescriptor;
    }

    @Override
    public KotlinPrimitiveType getType() {
        // checkNotNullExpressionValue throws if the descriptor has no default type, which also
        // makes toString throw.
        KotlinPrimitiveType kotlinTypeRef = getClassDescriptor().getDefaultType();
        Intrinsics.checkNotNullExpressionValue(kotlinTypeRef, "getDefaultType(...)");
        return kotlinTypeRef;
    }

    @Override
    public boolean equals(Object o) {
        ClassDescriptorNode otherDescriptor;
        ClassDescriptorWrapper other;
        ClassDescriptorNode descriptor = this.classDescriptor;
        if (o instanceof ClassDescriptorWrapper) {
            other = (ClassDescriptorWrapper) o;
        } else {
            other = null;
        }
        if (other != null) {
            otherDescriptor = other.classDescriptor;
        } else {
            otherDescriptor = null;
        }
        // A non-wrapper compares the non-null descriptor with null and is unequal; two wrappers
        // with equal descriptors are equal even when their outer fields differ.
        return Intrinsics.areEqual(descriptor, otherDescriptor);
    }

    @Override
    public final ClassDescriptorNode getClassDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public String toString() {
        return "Class{" + getType() + "}";
    }
}
