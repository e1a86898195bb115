package app.core;

import java.util.List;

public final class ProcessIdSupplier implements Supplier {

    public static final ProcessIdSupplier INSTANCE = new ProcessIdSupplier();

    private ProcessIdSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the static list makes sure its holder class is initialized.
        List items = ListHolder.items;
        // The pid is narrowed to int and boxed, because Supplier returns an Object.
        return Integer.valueOf((int) ProcessInfo.getPid());
    }
}
