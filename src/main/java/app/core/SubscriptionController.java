/*
 * Lifecycle task that creates a subscription on start by calling the factory with ScopeProvider's
 * instance. On stop it disposes of the subscription and clears the field, so a second stop does
 * nothing; abandoning leaves a started subscription in place.
 */
package app.core;

public final class SubscriptionController implements CancellableTask {
    public DisposeHandle subscription;

    public final UnaryFunction factory;

    public SubscriptionController(UnaryFunction factory) {
        this.factory = factory;
    }

    @Override
    public void onStart() {
        subscription = (DisposeHandle) factory.invoke(ScopeProvider.instance());
    }

    @Override
    public void onAbandon() {
    }

    @Override
    public void onStop() {
        DisposeHandle current = subscription;
        if (current != null) {
            current.dispose();
        }
        subscription = null;
    }
}
