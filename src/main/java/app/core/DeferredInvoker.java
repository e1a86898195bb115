/*
 * Captures a DeferredSource and a Dispatcher so that a later invoke() calls DeferredSource.invoke
 * with them and returns its result.
 */
package app.core;

public class DeferredInvoker implements Function0 {

    public final DeferredSource source;

    public final Dispatcher argument;

    public DeferredInvoker(DeferredSource source, Dispatcher dispatcher) {
        this.source = source;
        this.argument = dispatcher;
    }

    @Override
    public Object invoke() {
        return DeferredSource.invoke(this.source, this.argument);
    }
}
