/*
 * Singleton supplier that returns ListUtils.getFirstValue() cast to int and boxed as an Object.
 */
package app.core;

import java.util.List;

public final class FirstIntSupplier implements IntSupplier {
    public static final FirstIntSupplier INSTANCE = new FirstIntSupplier();

    private FirstIntSupplier() {}

    @Override
    public final Object get() {
        List entries = EmptyCache.ENTRIES;
        return (int) ListUtils.getFirstValue();
    }
}
