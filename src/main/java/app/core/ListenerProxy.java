package app.core;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Holds a callback until it is delivered, then unregisters itself from its client.
 */
public abstract class ListenerProxy {
    public Object callback;
    public final ClientHost host;
    public boolean released;

    public ListenerProxy(ClientHost host, Object object) {
        this.host = host;
        this.callback = object;
        this.released = false;
    }

    /**
     * Deliver the callback data.
     */
    public abstract void deliverCallback(Object object);

    public abstract void onRelease();

    /**
     * Delivers the held callback, if any, marks the proxy as used and unregisters it.
     */
    public final void invokeCallback() {
        Object object;
        // Only the read and the reuse check are locked. Delivery runs outside the lock.
        synchronized (this) {
            object = this.callback;
            // Reuse is only logged, and delivery still goes ahead with whatever callback is held.
            if (this.released) {
                LogInstrumentation.w("GmsClient", "Callback proxy " + this.toString() + " being reused. This is not safe.");
            }
        }

        // The callback is null after detach, so a detached proxy delivers nothing but still
        // unregisters.
        if (object != null) {
            this.deliverCallback(object);
        }

        synchronized (this) {
            this.released = true;
        }

        this.unregister();
    }

    /**
     * Clears the held callback.
     */
    public final void detach() {
        synchronized (this) {
            this.callback = null;
        }
    }

    /**
     * Clears the held callback and removes this proxy from the client.
     */
    public final void unregister() {
        this.detach();
        // The proxy collection is locked only after this proxy's own lock is released, so the two
        // are never held together.
        synchronized (ClientHost.getCallbackProxies(this.host)) {
            ClientHost.getCallbackProxies(this.host).remove(this);
        }
    }
}
