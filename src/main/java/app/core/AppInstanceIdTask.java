/*
 * Runs as a service task that asks the MeasurementService for its cached app instance ID and
 * passes the BundleResultWaiter along as the receiver. execute fetches the service through
 * ActivityEventHandler.getService and runs it through ArgChecks.checkNotNull first. abort instead
 * delivers null to the same waiter.
 */
package app.core;

/**
 * Task that retrieves the cached app instance ID.
 */
public final class AppInstanceIdTask extends ServiceTask {
    public final ActivityEventHandler service;
    public final BundleResultWaiter callback;

    public AppInstanceIdTask(ActivityEventHandler activityEventHandler, BundleResultWaiter callback) {
        super(activityEventHandler, true);
        this.service = activityEventHandler;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        MeasurementService absentIfNotActivated = (MeasurementService) ArgChecks.checkNotNull(ActivityEventHandler.getService(this.service));
        absentIfNotActivated.getCachedAppInstanceId(callback);
    }

    @Override
    public final void abort() {
        // Null takes the place of an ID, so the waiter still receives a delivery on the abort
        // path.
        callback.deliver(null);
    }
}
