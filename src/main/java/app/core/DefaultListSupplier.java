package app.core;

import java.util.List;

public final class DefaultListSupplier implements ValueSupplier {
    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    private DefaultListSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the shared list makes sure its holder class is initialised first.
        List list = SupplierState.list;
        // The shared list is read only for its side effect; the value returned always comes from
        // the factory.
        Object result;
        result = DefaultListFactory.create();
        return result;
    }
}
