/*
 * Turns each Android activity lifecycle callback into an event object and hands it to the host
 * through ActivityEventHandler.dispatch. Each event carries this callbacks instance and the
 * activity. Saving state is the only two-way case: listeners can return a Bundle, which is merged
 * into the Bundle Android saves.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityEventHandler host;

    public LifecycleCallbacks(ActivityEventHandler host) {
        this.host = host;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityEventHandler.dispatch(host, new ActivityCreatedEvent(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityEventHandler.dispatch(host, new ActivityDestroyedEvent(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityEventHandler.dispatch(host, new ActivityPausedEvent(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityEventHandler.dispatch(host, new ActivityResumedEvent(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The waiter travels with the event so that a listener can supply a Bundle. After
        // dispatch, awaitBundle(50L) is asked for that Bundle; on a null result the saved Bundle
        // is left unchanged.
        BundleResultWaiter waiter = new BundleResultWaiter();
        ActivityEventHandler.dispatch(host, new ActivitySaveStateEvent(this, activity, waiter));
        Bundle bundle2 = waiter.awaitBundle(50L);
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityEventHandler.dispatch(host, new ActivityStartedEvent(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityEventHandler.dispatch(host, new ActivityStoppedEvent(this, activity));
    }
}
