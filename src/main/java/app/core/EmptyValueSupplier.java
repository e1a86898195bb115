/*
 * Singleton ValueSupplier that answers every get with DefaultValueSource.getDefault(); the private
 * constructor keeps INSTANCE the only instance.
 */
package app.core;

import java.util.List;

public final class EmptyValueSupplier implements ValueSupplier {
    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    private EmptyValueSupplier() {
    }

    @Override
    public final Object get() {
        List list = ValueRegistry.ENTRIES;
        return DefaultValueSource.getDefault();
    }
}
