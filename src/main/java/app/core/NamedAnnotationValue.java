/*
 * Base for annotation argument values that carry a ValueName. A nested Factory, exposed as
 * Companion, picks the concrete subclass from a value's runtime type. The public constructor
 * taking a DefaultConstructorMarker just calls the private one, and that is how subclasses get the
 * name stored.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;

public abstract class NamedAnnotationValue implements NamedValue {

    public static final NamedAnnotationValue.Factory Companion = new NamedAnnotationValue.Factory((DefaultConstructorMarker) null);
    public final ValueName name;

    @Override
    public ValueName getName() {
        return this.name;
    }

    private NamedAnnotationValue(ValueName name) {
        this.name = name;
    }

    public NamedAnnotationValue(ValueName name, DefaultConstructorMarker marker) {
        this(name);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks run in order: enum classes first, then annotations, object arrays and Class
         * objects. Anything else, including primitive arrays such as int[], becomes a PlainValue.
         * A null value fails the parameter check.
         */
        public final NamedAnnotationValue create(Object value, ValueName name) {
            Intrinsics.checkNotNullParameter(value, "value");
            Class valueClass = value.getClass();
            boolean isEnum = EnumUtils.isEnumClass(valueClass);
            if (isEnum) {
                return (NamedAnnotationValue) (new EnumValue(name, (Enum) value));
            } else if (value instanceof Annotation) {
                return (NamedAnnotationValue) (new AnnotationValue(name, (Annotation) value));
            } else if (value instanceof Object[]) {
                return (NamedAnnotationValue) (new ObjectArrayValue(name, (Object[]) value));
            } else {
                return (NamedAnnotationValue) (value instanceof Class ? (NamedAnnotationValue) (new ClassValue(name, (Class) value)) : (NamedAnnotationValue) (new PlainValue(name, value)));
            }
        }
    }
}
