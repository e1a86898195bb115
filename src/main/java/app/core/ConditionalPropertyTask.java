/*
 * Defers a conditional user property write. The handler and Bundle are stored at construction.
 * execute then fetches the handler's MeasurementService, fails the not-null check if there is
 * none, and passes the bundle with the inherited timestamp.
 */
package app.core;

import android.os.Bundle;

public final class ConditionalPropertyTask extends ServiceTask {
    public final ActivityEventHandler app;
    public final Bundle params;

    public ConditionalPropertyTask(ActivityEventHandler activityEventHandler, Bundle params) {
        super(activityEventHandler, true);
        this.app = activityEventHandler;
        this.params = params;
    }

    @Override
    public final void execute() {
        ((MeasurementService) ArgChecks.checkNotNull(ActivityEventHandler.getService(this.app))).setConditionalUserProperty(this.params, this.timestamp);
    }
}
