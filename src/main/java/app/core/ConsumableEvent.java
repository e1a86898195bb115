/*
 * Wraps a value so that the first getContentIfNotHandled call returns it and every later call
 * returns null.
 */
package app.core;

public class ConsumableEvent<T> {
    public boolean handled;
    public final T content;

    public ConsumableEvent(T t) {
        this.content = t;
    }

    public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return (T) this.content;
    }
}
