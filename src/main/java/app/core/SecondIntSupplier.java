/*
 * Singleton supplier that returns ListUtils.getSecondValue() cast to int and boxed as an Object.
 */
package app.core;

import java.util.List;

public final class SecondIntSupplier implements IntSupplier {
    public static final SecondIntSupplier INSTANCE = new SecondIntSupplier();

    private SecondIntSupplier() {}

    @Override
    public final Object get() {
        List entries = EmptyCache.ENTRIES;
        return (int) ListUtils.getSecondValue();
    }
}
