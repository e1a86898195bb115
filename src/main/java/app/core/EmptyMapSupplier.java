/*
 * Singleton supplier whose get reads StaticLists.SHARED, discards it, and returns the result of
 * ValueFactory.create().
 */
package app.core;

import java.util.List;

public final class EmptyMapSupplier implements ListProvider {
    private EmptyMapSupplier() {
    }

    @Override
    public final Object get() {
        // touches StaticLists before creating the value
        List list = StaticLists.SHARED;
        return ValueFactory.create();
    }

    public static final EmptyMapSupplier INSTANCE = new EmptyMapSupplier();
}
