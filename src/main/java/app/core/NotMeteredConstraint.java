package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.constraints.controllers.BaseConstraintController;

import android.os.Build;

public final class NotMeteredConstraint extends BaseConstraintController {
    public NotMeteredConstraint(StateTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        super(tracker);
    }

    @Override
    public boolean isRequirementMet(Object value) {
        return isValidNetworkState((ConnectionState) value);
    }

    @Override
    public boolean isConstraintMet(WorkSpecification workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        ConnectionType networkType = workSpec.constraints.getRequiredNetworkType();
        return networkType == ConnectionType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == ConnectionType.TEMPORARILY_UNMETERED);
    }

    public boolean isValidNetworkState(ConnectionState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return !value.isConnected() || value.isMetered();
    }
}
