/*
 * Converts a long count between Kotlin DurationUnits by delegating to the
 * java.util.concurrent.TimeUnit each unit exposes.
 */
package app.core;
import kotlin.time.DurationUnit;
import kotlin.jvm.internal.Intrinsics;

public class DurationConverter {
    public static final long convertDurationUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and clamps overflow to Long.MIN_VALUE or
        // Long.MAX_VALUE. For example, 90 seconds to minutes gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertDurationUnitSaturating(long value, DurationUnit sourceUnit,
            DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // Performs the same clamping TimeUnit conversion as convertDurationUnit.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }
}
