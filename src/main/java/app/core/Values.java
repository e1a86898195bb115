/*
 * Static helpers returning null or their argument unchanged; not instantiable.
 */
package app.core;

public final class Values {
    private Values() {
    }

    public static Object nullValue() {
        return null;
    }

    public static Object identity(Object obj) {
        return obj;
    }
}
