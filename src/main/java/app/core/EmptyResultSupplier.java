/*
 * Singleton supplier whose get returns whatever EmptyResults.create produces on that call.
 */
package app.core;

import java.util.List;

public final class EmptyResultSupplier implements IntSupplier {
    public static final EmptyResultSupplier INSTANCE = new EmptyResultSupplier();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private EmptyResultSupplier() {}

    @Override
    public final Object get() {
        List entries = ResultCatalog.ENTRIES;
        return EmptyResults.create();
    }
}
