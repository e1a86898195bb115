/*
 * Supplies a string computed by a Callable, which is called again on every getValue.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableStringValue extends ValueSource {
    public final Callable callable;

    public CallableStringValue(Callable callable, ValueContext context) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String getValue() {
        // Any exception thrown inside the try is rethrown wrapped in RuntimeException, checked or
        // not. This includes the ClassCastException from a non-String result.
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
