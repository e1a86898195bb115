/*
 * Adapts an ItemBinder to a one-argument function. The argument must be a Number; it is truncated
 * to int and passed to ItemBinder.bindAt as the index.
 */
package app.core;

public class BinderInvoker implements UnaryFunction {
    public final ItemBinder binder;

    public BinderInvoker(ItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke(Object index) {
        return ItemBinder.bindAt(this.binder, ((Number) index).intValue());
    }
}
