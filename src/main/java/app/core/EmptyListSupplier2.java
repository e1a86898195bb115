/*
 * Singleton supplier whose get reads StaticLists.SHARED, discards it, and returns the result of
 * ListUtils.create().
 */
package app.core;

import java.util.List;

public final class EmptyListSupplier2 implements ListProvider {
    private EmptyListSupplier2() {
    }

    @Override
    public final Object get() {
        // touches StaticLists before creating the value
        List list = StaticLists.SHARED;
        return ListUtils.create();
    }

    public static final EmptyListSupplier2 INSTANCE = new EmptyListSupplier2();
}
