/*
 * Runs a filter query against a fixed store. invoke casts its argument to ItemFilter, so any other
 * non-null type throws ClassCastException.
 */
package app.core;

public class StoreInvoker implements Invokable {
    public final ValueName store;

    public StoreInvoker(ValueName valueName) {
        this.store = valueName;
    }

    @Override
    public Object invoke(Object filter) {
        return StoreQueries.filter(this.store, (ItemFilter) filter);
    }
}
