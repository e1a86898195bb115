/*
 * Adjusts a WorkManager WorkSpec before scheduling. Below API 26, work that requires
 * battery-not-low or storage-not-low is rerouted through ConstraintTrackingWorker, and the real
 * worker class name is stored in its input data. Specs that are already wrapped, or that lack both
 * constraints, come back unchanged as the same object.
 */
package app.core;
import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

import androidx.work.Data;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkSpecUtils {
    public static final WorkSpec addConstraintTrackingArg(WorkSpec workSpec) {
        WorkSpec result = workSpec;
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        Constraints constraints = workSpec.constraints;
        String str = workSpec.workerClassName;
        // Skipping specs already on ConstraintTrackingWorker prevents wrapping twice, which would
        // overwrite the stored class name with the wrapper's own.
        if (!Intrinsics.areEqual(str, ConstraintTrackingWorker.class.getName()) && (constraints.requiresBatteryNotLow() || constraints.requiresStorageNotLow())) {
            Data inputData = new Data.Builder().putAll(workSpec.input).putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", str).build();
            Intrinsics.checkNotNullExpressionValue(inputData, "Builder().putAll(workSpe\u2026ame)\n            .build()");
            String name = ConstraintTrackingWorker.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // Only workerClassName and input change; every other field, including the id, is
            // copied over.
            result = workSpec.copy(workSpec.id, workSpec.state, name, workSpec.inputMergerClassName, inputData, workSpec.output, workSpec.initialDelay, workSpec.intervalDuration, workSpec.flexDuration, workSpec.constraints, workSpec.runAttemptCount, workSpec.backoffPolicy, workSpec.backoffDelayDuration, workSpec.lastEnqueueTime, workSpec.minimumRetentionDuration, workSpec.scheduleRequestedAt, workSpec.expedited, workSpec.outOfQuotaPolicy, workSpec.getPeriodCount(), workSpec.getGeneration(), workSpec.getNextScheduleTimeOverride(), workSpec.getNextScheduleTimeOverrideGeneration(), workSpec.getStopReason(), workSpec.getTraceTag());
        }
        return result;
    }

    public static final WorkSpec fixWorkSpecForApi(List schedulers, WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // For example, SDK_INT 25 with requiresBatteryNotLow yields the rewritten copy, while
        // SDK_INT 26 returns workSpec as it is.
        return Build.VERSION.SDK_INT < 26 ? addConstraintTrackingArg(workSpec) : workSpec;
    }
}
