/*
 * Constant holding an unsigned long. Its type resolves to the module's ULong class, or to a
 * not-found error type when that class or its default type is missing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ULongValue extends UnsignedConstantValue {
  public ULongValue(long value) {
    super(value);
  }

  @Override
  public KotlinTypeRef resolveType(ModuleContext module) {
    Intrinsics.checkNotNullParameter(module, "module");
    ClassDescriptorRef closureClass = ClassLookup.findClass(module, BuiltinNames.FqNames.U_LONG);
    KotlinPrimitiveType type;
    if(closureClass != null) {
      KotlinPrimitiveType defaultType = closureClass.getDefaultType();
      if(defaultType != null) {
        type = defaultType;
        return type;
      }
    }
    type = ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong");
    return type;
  }

  @Override
  public String toString() {
    // Renders the stored long followed by .toULong(); for example, 5 becomes 5.toULong(). The bits
    // print as signed, so the largest unsigned value appears as -1.toULong().
    return ((Number)getValue()).longValue() + ".toULong()";
  }
}
