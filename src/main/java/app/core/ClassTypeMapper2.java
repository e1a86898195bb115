/*
 * Declares mappings from Kotlin reflection class descriptors to names or types, plus a way to find
 * one type common to a collection of types.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Collection;

/**
 * Maps class descriptors to names and types, and maps or combines Kotlin types.
 */
public interface ClassTypeMapper2 {
    String nameOf(ClassDescriptor descriptor);

    Object typeOf(ClassDescriptor descriptor);

    KotlinType commonType(Collection types);

    String internalNameOf(ClassDescriptor descriptor);

    void handleType(KotlinType type, ClassDescriptor descriptor);

    KotlinType mapType(KotlinType type);
}
