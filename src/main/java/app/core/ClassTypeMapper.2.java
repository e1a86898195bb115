package app.core;

import java.util.Collection;

/**
 * Maps class descriptors to names and types, and maps or combines Kotlin types.
 */
public interface ClassTypeMapper {
    String nameOf(ClassDescriptor descriptor);

    Object typeOf(ClassDescriptor descriptor);

    KotlinType commonType(Collection types);

    String internalNameOf(ClassDescriptor descriptor);

    void handleType(KotlinType type, ClassDescriptor descriptor);

    KotlinType mapType(KotlinType type);
}
