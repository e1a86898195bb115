package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards events to a delegate while this listener is the active one of its manager.
 */
public final class GuardedListener {

    public final ListenerManager manager;
    public final EventDelegate delegate;

    public GuardedListener(ListenerManager manager, EventDelegate delegate) {
        this.manager = manager;
        this.delegate = delegate;
    }

    /**
     * Release the listener from the manager.
     */
    public final void release() {
        // This only asks the manager to drop this listener. The delegate is not told.
        manager.remove(this);
    }

    /**
     * Whether this listener is still the active one in the manager.
     */
    public final boolean isActive() {
        // Every dispatch method below decides from this result whether to forward anything.
        return Intrinsics.areEqual(manager.getActive(), this);
    }

    /**
     * Dispatch a single event to this listener.
     *
     * @param event The event to dispatch
     * @return True if the event was dispatched, false if this listener is inactive
     */
    public final boolean dispatchEvent(FloatRect event) {
        // Activity is checked once per call, so the delegate runs at most once. The same flag is
        // returned so the caller can tell whether the event was forwarded.
        boolean active = isActive();

        if (active) {
            delegate.handleEvent(event);
        }

        return active;
    }

    /**
     * Dispatch a paired event to this listener.
     *
     * @param event The first event in the pair
     * @param config The second event in the pair
     * @return True if the event was dispatched, false if this listener is inactive
     */
    public final boolean dispatchPair(Payload event, Payload config) {
        boolean active = isActive();

        if (active) {
            delegate.handlePair(event, config);
        }

        return active;
    }

    /**
     * Dispatch a full event to this listener.
     *
     * @param event The event payload
     * @param transition The transition data
     * @param config The configuration
     * @param callback The callback
     * @param firstRect The first rectangle
     * @param secondRect The second rectangle
     * @return True if the event was dispatched, false if this listener is inactive
     */
    public final boolean dispatchFull(Payload event, Transition transition, Config config, EventCallback callback, FloatRect firstRect, FloatRect secondRect) {
        boolean active = isActive();

        if (active) {
            delegate.handleFull(event, transition, config, callback, firstRect, secondRect);
        }

        return active;
    }
}
