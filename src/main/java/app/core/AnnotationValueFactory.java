/*
 * Converts boxed primitives, strings and primitive arrays into ConstantValue objects, and for
 * arrays goes through createTypedArrayValue. createValue dispatches on the runtime type. Array
 * inputs become element lists, and each element is converted again with no module context. The
 * resulting list is typed either with a primitive-array KotlinType from the module's built-ins or,
 * without a module, with an ArrayTypeResolver. toArrayKotlinType and arrayKotlinTypeOf expose that
 * same built-ins lookup on its own.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationValueFactory {
    public static final AnnotationValueFactory INSTANCE = new AnnotationValueFactory();

    private AnnotationValueFactory() {
    }

    public static KotlinTypeRef arrayKotlinTypeOf(PrimitiveType primitiveType, ModuleContext moduleContext) {
        return toArrayKotlinType(primitiveType, moduleContext);
    }

    /**
     * Checks the runtime type in a fixed order and wraps the value in the matching constant class.
     * A null input yields a NullValue, while an unsupported type such as an Object[] or a
     * collection yields null, so callers must handle a null result. Example: new int[]{1, 2} with
     * no module gives a ListValue of two IntValue elements and an ArrayTypeResolver for INT.
     */
    public final ConstantValue createValue(Object value, ModuleContext moduleContext) {
        boolean isByte = value instanceof Byte;
        if (isByte) {
            return new ByteValue(((Number) value).byteValue());
        } else if (value instanceof Short) {
            return new ShortConstantValue(((Number) value).shortValue());
        } else if (value instanceof Integer) {
            return new IntValue(((Number) value).intValue());
        } else if (value instanceof Long) {
            return new LongValue(((Number) value).longValue());
        } else if (value instanceof Character) {
            return new CharValue((Character) value);
        } else if (value instanceof Float) {
            return new FloatValue(((Number) value).floatValue());
        } else if (value instanceof Double) {
            return new DoubleValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            return new BooleanValue((Boolean) value);
        } else if (value instanceof String) {
            return new StringValue((String) value);
        } else if (value instanceof byte[]) {
            return createTypedArrayValue(ArraysKt.toList((byte[]) value), moduleContext, PrimitiveType.BYTE);
        } else if (value instanceof short[]) {
            return createTypedArrayValue(ArraysKt.toList((short[]) value), moduleContext, PrimitiveType.SHORT);
        } else if (value instanceof int[]) {
            return createTypedArrayValue(ArraysKt.toList((int[]) value), moduleContext, PrimitiveType.INT);
        } else if (value instanceof long[]) {
            return createTypedArrayValue(ArraysKt.toList((long[]) value), moduleContext, PrimitiveType.LONG);
        } else if (value instanceof char[]) {
            return createTypedArrayValue(ArraysKt.toList((char[]) value), moduleContext, PrimitiveType.CHAR);
        } else if (value instanceof float[]) {
            return createTypedArrayValue(ArraysKt.toList((float[]) value), moduleContext, PrimitiveType.FLOAT);
        } else if (value instanceof double[]) {
            return createTypedArrayValue(ArraysKt.toList((double[]) value), moduleContext, PrimitiveType.DOUBLE);
        } else if (value instanceof boolean[]) {
            return createTypedArrayValue(ArraysKt.toList((boolean[]) value), moduleContext, PrimitiveType.BOOLEAN);
        } else {
            return value == null ? (ConstantValue) (new NullValue()) : null;
        }
    }

    /**
     * Default-argument helper: when bit 2 of mask is set, the supplied module context is replaced
     * by null, so arrays get a resolver-based type instead of a built-ins lookup; marker is not
     * used.
     */
    public static ConstantValue createValueDefault(AnnotationValueFactory factory, Object value, ModuleContext moduleContext, int mask, Object marker) {
        if ((mask & 2) != 0) {
            moduleContext = (ModuleContext) null;
        }

        return factory.createValue(value, moduleContext);
    }

    public final ListValue createArrayValue(List value, KotlinTypeRef type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        return new TypedArrayValue(value, type);
    }

    /**
     * Converts each element separately with a null module and drops any element whose conversion
     * returns null, so the output list can be shorter than the input.
     */
    public final ListValue createTypedArrayValue(List value, ModuleContext moduleContext, PrimitiveType type) {
        Iterable values = IterableUtils.toList(value);
        Collection elements = new ArrayList();
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            ConstantValue constant = (ConstantValue) createValue(element, (ModuleContext) null);
            if (constant != null) {
                elements.add(constant);
            }
        }

        ListValue result;
        // With a module, the array type is looked up right away from its built-ins, and a null
        // lookup result fails the check.
        if (moduleContext != null) {
            ModuleContext module = moduleContext;
            KotlinPrimitiveType arrayType = module.getBuiltIns().getPrimitiveArrayKotlinType(type);
            Intrinsics.checkNotNullExpressionValue(arrayType, "getPrimitiveArrayKotlinType(...)");
            result = new TypedArrayValue((List) elements, arrayType);
        } else {
            // Without a module, the primitive type is kept in an ArrayTypeResolver so the list
            // still carries its array type.
            ArrayTypeResolver typeResolver = new ArrayTypeResolver(type);
            result = new ListValue((List) elements, typeResolver);
        }

        return result;
    }

    public static final KotlinTypeRef toArrayKotlinType(PrimitiveType primitiveType, ModuleContext moduleContext) {
        // A null module context fails this check, so arrayKotlinTypeOf also needs a non-null
        // module.
        Intrinsics.checkNotNullParameter(moduleContext, "it");
        KotlinPrimitiveType arrayType = moduleContext.getBuiltIns().getPrimitiveArrayKotlinType(primitiveType);
        Intrinsics.checkNotNullExpressionValue(arrayType, "getPrimitiveArrayKotlinType(...)");
        return arrayType;
    }
}
