package app.core;

import java.util.List;

public final class EmptyCollectionSupplier implements ValueFactory {
    public static final EmptyCollectionSupplier INSTANCE = new EmptyCollectionSupplier();

    private EmptyCollectionSupplier() {
    }

    @Override
    public final Object create() {
        // Reading the shared list makes sure its holder class is initialized first.
        List list = ListHolder.list;
        // The returned value comes from FeatureFlags2.empty(), not from the list read above.
        return FeatureFlags2.empty();
    }
}
