/*
 * Unsigned byte constant that resolves its Kotlin type through the module and prints itself as a
 * toUByte() expression.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UByteValue extends UnsignedConstant {
    public UByteValue(byte value) {
        super(value);
    }

    @Override
    public KotlinTypeRef getType(ModuleContext module) {
        KotlinPrimitiveType defaultType;
        Intrinsics.checkNotNullParameter(module, "module");
        ClassDescriptorRef classDescriptor = ModuleLookup.findClass(module, StandardTypeNames.Ids.U_BYTE);
        // Falls back to a NOT_FOUND_UNSIGNED_TYPE error type when the UByte class, or its default
        // type, is missing from the module.
        if (!(classDescriptor == null || (defaultType = classDescriptor.getDefaultType()) == null)) {
            return defaultType;
        }
        KotlinPrimitiveType errorType = ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte");
        return errorType;
    }

    @Override
    public String toString() {
        // Renders the value's int form followed by .toUByte().
        return ((Number) getValue()).intValue() + ".toUByte()";
    }
}
