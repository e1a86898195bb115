package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** The base type for a {@link ConstantValue} that represents an array of {@link ConstantValue}. */
public class ListValue extends ConstantValue {
    public final UnaryFunction computeType;

    /**
     * computeType is kept and invoked on every resolveType call; nothing is cached.
     */
    public ListValue(List<? extends ConstantValue> value, UnaryFunction computeType) {
        super(value);
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(computeType, "computeType");
        this.computeType = computeType;
    }

    @Override
    public KotlinTypeRef resolveType(ModuleContext module) {
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinTypeRef type = (KotlinTypeRef) computeType.invoke(module);
        if (!BuiltInTypes.isArrayType(type) && !BuiltInTypes.isPrimitiveArrayType(type)) {
            // the result of this last check is not used
            BuiltInTypes.isUnsignedArrayType(type);
        }
        // The computed type is returned whether or not it is an array type.
        return type;
    }
}
