/*
 * Shared supplier whose get returns FlagValues.getLongValue() narrowed to int and boxed, keeping
 * only the low 32 bits: 4294967297 becomes 1.
 */
package app.core;

import java.util.List;

public final class SingletonIntSupplier implements ValueSupplier {
    public static final SingletonIntSupplier INSTANCE = new SingletonIntSupplier();

    private SingletonIntSupplier() {
    }

    @Override
    public final Object get() {
        List flags = FlagList.FLAGS;
        return (int) FlagValues.getLongValue();
    }
}
