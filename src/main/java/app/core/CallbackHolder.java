/*
 * Holds an optional Invokable alongside an abstract event handler for subclasses. dispatch reads
 * the callback through getCallback, so an override changes what fires, and it does nothing while
 * the callback is null.
 */
package app.core;

public abstract class CallbackHolder {
    public Invokable callback;

    public CallbackHolder(ConstructorMarker marker) {
        this();
    }

    private CallbackHolder() {
    }

    public Invokable getCallback() {
        return this.callback;
    }

    public final void dispatch() {
        Invokable cb = getCallback();
        if (cb != null) {
            // The holder passes itself, so the callback can reach the subclass that fired it.
            cb.invoke(this);
        }
    }

    public abstract void onEvent(Event event);

    public void setCallback(Invokable value) {
        this.callback = value;
    }
}
