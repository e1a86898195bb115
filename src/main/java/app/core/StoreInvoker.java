package app.core;

public class StoreInvoker implements Invokable {
    public final kotlin.reflect.jvm.internal.impl.name.Name store;

    public StoreInvoker(kotlin.reflect.jvm.internal.impl.name.Name valueName) {
        this.store = valueName;
    }

    @Override
    public Object invoke(Object filter) {
        // The argument must be an ItemFilter, or the cast throws ClassCastException.
        return StoreQueries.filter(this.store, (ItemFilter) filter);
    }
}
