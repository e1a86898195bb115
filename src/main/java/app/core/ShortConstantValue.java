/*
 * Wraps a short constant in Kotlin's internal IntegerValueConstant, storing the value boxed as a
 * Short. getType returns the short type from the given module's built-ins. toString prints the
 * value as an int followed by ".toShort()", so a value of -5 prints as "-5.toShort()".
 */
package app.core;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ShortConstantValue extends kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant {

    public ShortConstantValue(short value) {
        // Short.valueOf boxes the value, so getValue later returns a Short.
        super(Short.valueOf(value));
    }

    @Override
    @NonNull
    public kotlin.reflect.jvm.internal.impl.types.SimpleType getType(@NonNull kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // The type depends on the module passed in, not on anything stored in this object.
        kotlin.reflect.jvm.internal.impl.types.SimpleType shortType = module.getBuiltIns().getShortType();
        Intrinsics.checkNotNullExpressionValue(shortType, "getShortType(...)");
        return shortType;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    @NonNull
    public String toString() {
        // The cast to Number and intValue() print the value as an int, to which ".toShort()" is
        // appended.
        return ((Number) getValue()).intValue() + ".toShort()";
    }
}
