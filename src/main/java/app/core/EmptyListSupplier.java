package app.core;

import java.util.List;

public final class EmptyListSupplier implements ValueSupplier {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    private EmptyListSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the shared list makes sure its holder class is initialised first.
        List list = SupplierState.list;
        Object result;
        // The shared list is read only for its side effect; the value returned always comes from
        // the factory.
        result = EmptyListFactory.create();
        return result;
    }
}
