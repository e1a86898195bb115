/*
 * Annotation value that holds a Java Class and produces a reflected Kotlin type from it when
 * asked.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassValue extends NamedAnnotationValue implements KotlinClassSource {
    public final Class klass;

    public ClassValue(ValueName valueName, Class<?> klass) {
        super(valueName, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(klass, "klass");
        this.klass = klass;
    }

    @Override
    public ReflectedType getKotlinClass() {
        // The reflected type is fetched from the registry on each call; this object keeps only the
        // Class.
        return KClassRegistry.INSTANCE.create(klass);
    }
}
