/*
 * Singleton that checks its argument with i04.i under the name "type" and then defers to
 * TypeChecks.isSupported.
 */
package app.core;

import app.core.i04;

public final class TypeUtils {
    public static final TypeUtils instance = new TypeUtils();

    private TypeUtils() {
    }

    public static final boolean isSupportedType(KotlinTypeRef type) {
        i04.i(type, "type");
        return TypeChecks.isSupported(type);
    }
}
