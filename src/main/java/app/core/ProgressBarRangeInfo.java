/*
 * Describes a progress value: the current position, the float range it lies in and a step count.
 * Equality covers all three values. The constructor rejects a NaN current value. A shared
 * indeterminate instance uses current 0 in the range 0..0 with 0 steps.
 */
package app.core;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarRangeInfo {

    public static final Companion Companion = new Companion(null);

    /**
     * The argument 4 is a mask that makes the masked constructor use its default of 0 steps in
     * place of the given 0.
     */
    public static final ProgressBarRangeInfo indeterminate = new ProgressBarRangeInfo(0.0f, RangesKt.rangeTo(0.0f, 0.0f), 0, 4, null);

    public final float current;

    public final ClosedFloatingPointRange range;

    public final int steps;

    public ProgressBarRangeInfo(float current, ClosedFloatingPointRange range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
        // Only NaN is rejected; current is not checked against the range, and steps is not checked
        // for sign.
        if (Float.isNaN(current)) {
            throw new IllegalArgumentException("current must not be NaN");
        }
    }

    public final float getCurrent() {
        return this.current;
    }

    public final ClosedFloatingPointRange getRange() {
        return this.range;
    }

    public final int getSteps() {
        return this.steps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo info = (ProgressBarRangeInfo) other;
        return this.current == info.current && Intrinsics.areEqual(this.range, info.range) && this.steps == info.steps;
    }

    @Override
    public int hashCode() {
        // Combines the three fields as (hash(current)*31 + hash(range))*31 + steps.
        return (((Float.hashCode(this.current) * 31) + this.range.hashCode()) * 31) + this.steps;
    }

    @Override
    public String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=" + this.steps + ')';
    }

    /**
     * When bit 4 of the mask i2 is set, steps is 0 and i is ignored; otherwise i is used.
     */
    public ProgressBarRangeInfo(float f, ClosedFloatingPointRange progressRange, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, progressRange, (i2 & 4) != 0 ? 0 : i);
    }

    public static final class Companion {

        private Companion() {
        }

        public final ProgressBarRangeInfo getIndeterminate() {
            return ProgressBarRangeInfo.getIndeterminate();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final ProgressBarRangeInfo getIndeterminate() {
        return ProgressBarRangeInfo.indeterminate;
    }
}
