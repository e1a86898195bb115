/*
 * Abstract base pairing a fixed value with a listener that can be replaced after construction. The
 * only constructor open to subclasses takes a DefaultConstructorMarker, ignores it and forwards to
 * the private one.
 */
package app.core;

public abstract class ListenerHolder {

    /**
     * Mutable, unlike value; setListener replaces it in place.
     */
    public ValueListener listener;
    public final Object value;

    private ListenerHolder(Object value, ValueListener listener) {
        this.value = value;
        this.listener = listener;
    }

    public ListenerHolder(Object obj, ValueListener listener, DefaultConstructorMarker defaultConstructorMarker) {
        this(obj, listener);
    }

    public final ValueListener getListener() {
        return this.listener;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setListener(ValueListener listener) {
        this.listener = listener;
    }
}
