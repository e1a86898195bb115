/*
 * Defines how far before and after a target time a result may land, and picks between two
 * candidate times within that window. Both tolerances must be non-negative. EXACT, CLOSEST,
 * PREVIOUS and NEXT cover the zero and unbounded combinations, and DEFAULT is the same object as
 * EXACT.
 */
package app.core;
import androidx.media3.common.util.Util;

public final class TimeSlop {

    public static final TimeSlop EXACT = new TimeSlop(0L, 0L);
    public static final TimeSlop CLOSEST = new TimeSlop(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final TimeSlop PREVIOUS = new TimeSlop(Long.MAX_VALUE, 0L);
    public static final TimeSlop NEXT = new TimeSlop(0L, Long.MAX_VALUE);
    public static final TimeSlop DEFAULT = TimeSlop.EXACT;

    public final long before;
    public final long after;

    public TimeSlop(long j, long j2) {
        androidx.media3.common.util.Assertions.checkArgument(j >= 0);
        androidx.media3.common.util.Assertions.checkArgument(j2 >= 0);
        this.before = j;
        this.after = j2;
    }

    /**
     * Take before = after = 100, target j = 1000 and candidates 950 and 1080: both lie in [900,
     * 1100], and 950 is nearer, so it is returned. Ties go to j2. With one candidate inside the
     * window, that one is returned; with neither, the window's lower end is returned. The bounds
     * clamp at Long.MIN_VALUE or MAX_VALUE instead of wrapping.
     */
    public long snap(long j, long j2, long j3) {
        long j4 = this.before;
        if (j4 == 0 && this.after == 0) {
            return j;
        }
        long minPosition = Util.subtractWithOverflowDefault(j, j4, Long.MIN_VALUE);
        long maxPosition = Util.addWithOverflowDefault(j, this.after, Long.MAX_VALUE);
        boolean z = minPosition <= j2 && j2 <= maxPosition;
        boolean z2 = minPosition <= j3 && j3 <= maxPosition;
        return (z && z2) ? Math.abs(j2 - j) <= Math.abs(j3 - j) ? j2 : j3 : z ? j2 : z2 ? j3 : minPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimeSlop.class != obj.getClass()) {
            return false;
        }
        TimeSlop timeSlop = (TimeSlop) obj;
        return this.before == timeSlop.before && this.after == timeSlop.after;
    }

    @Override
    public int hashCode() {
        return ((int) this.before) * 31 + ((int) this.after);
    }
}
