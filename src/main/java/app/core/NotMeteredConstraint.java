/*
 * Constraint controller for work that needs an unmetered network, built on tracked connection
 * state.
 */
package app.core;

import android.os.Build;

public final class NotMeteredConstraint extends BaseConstraintController {
    public NotMeteredConstraint(StateTracker tracker) {
        super(tracker);
        NullChecks.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public boolean isRequirementMet(Object value) {
        // The cast throws ClassCastException if the tracker supplies any other state type.
        return isValidNetworkState((ConnectionState) value);
    }

    @Override
    public boolean isConstraintMet(WorkSpecification workSpec) {
        NullChecks.checkNotNullParameter(workSpec, "workSpec");
        ConnectionType networkType = workSpec.constraints.getRequiredNetworkType();
        // The temporarily-unmetered type only counts from SDK 30 on; on older versions such work
        // is not handled here.
        return networkType == ConnectionType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == ConnectionType.TEMPORARILY_UNMETERED);
    }

    public boolean isValidNetworkState(ConnectionState value) {
        NullChecks.checkNotNullParameter(value, "value");
        // Returns true when there is no connection or it is metered.
        return !value.isConnected() || value.isMetered();
    }
}
