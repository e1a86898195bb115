/*
 * Maps raw sample timestamps in microseconds onto an output timeline by adding an offset that is
 * fixed on the first adjustment after reset. unwrapTimestamp first picks the 2^33-tick wrap of a
 * tick timestamp nearest the last sample, then adjusts it. Every method synchronizes on the
 * instance, so offset and last values are read and written together.
 */
package app.core;
import androidx.media3.common.util.Assertions;

public final class TimestampAdjuster {
    public long lastRawTimestamp;
    public long lastTimestamp;
    public long timestampOffset;
    public final ThreadLocal<Long> timestampLocal;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.timestampLocal = new ThreadLocal<>();
        reset(firstSampleTimestampUs);
    }

    /**
     * Converts at 90000 ticks per second, so 90000 ticks give 1000000 microseconds.
     */
    public static long ticksToMicros(long ticks) {
        return (1000000 * ticks) / 90000;
    }

    public static long microsToTicks(long micros) {
        return (90000 * micros) / 1000000;
    }

    public synchronized long adjustTimestamp(long timeUs) {
        // -9223372036854775807 passes through unchanged and never fixes the offset.
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.timestampOffset == -9223372036854775807L) {
            long base = this.lastRawTimestamp;
            // For base 9223372036854775806 the calling thread's value in timestampLocal is used
            // instead, and the state check throws if this thread has none.
            if (base == 9223372036854775806L) {
                base = ((Long) Assertions.checkStateNotNull(this.timestampLocal.get())).longValue();
            }
            // The first timestamp fixes the offset so that it maps to the base: base 1000 and
            // timeUs 5000 give offset -4000, so 5000 becomes 1000 and 6000 becomes 2000.
            this.timestampOffset = base - timeUs;
            notifyAll();
        }
        this.lastTimestamp = timeUs;
        return this.timestampOffset + timeUs;
    }

    public synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long last = this.lastTimestamp;
        if (last != -9223372036854775807L) {
            long lastSamplePts = microsToTicks(last);
            // Rounds the last sample's tick count to the nearest multiple of 2^33 and keeps
            // whichever candidate, one wrap below or at that multiple, lies nearer the last
            // sample: last 2^33 - 100 ticks and timestamp 50 give 2^33 + 50.
            long closestRollover = ((lastSamplePts + 4294967296L) / 8589934592L) * 8589934592L;
            long ptsWrapBelow = (closestRollover - 8589934592L) + timestamp;
            long ptsWrapAbove = closestRollover + timestamp;
            timestamp = Math.abs(ptsWrapBelow - lastSamplePts) < Math.abs(ptsWrapAbove - lastSamplePts) ? ptsWrapBelow : ptsWrapAbove;
        }
        return adjustTimestamp(ticksToMicros(timestamp));
    }

    public synchronized long getFirstTimestamp() {
        long timestamp;
        timestamp = this.lastRawTimestamp;
        if (timestamp == Long.MAX_VALUE || timestamp == 9223372036854775806L) {
            timestamp = -9223372036854775807L;
        }
        return timestamp;
    }

    public synchronized long getLastAdjustedTimestamp() {
        long timestamp;
        timestamp = this.lastTimestamp;
        if (timestamp != -9223372036854775807L) {
            timestamp += this.timestampOffset;
        } else {
            timestamp = getFirstTimestamp();
        }
        return timestamp;
    }

    public synchronized long getTimestampOffset() {
        return this.timestampOffset;
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        this.lastRawTimestamp = firstSampleTimestampUs;
        // Long.MAX_VALUE means no adjustment, so the offset is 0 at once; any other value leaves
        // the offset unset until the first adjustTimestamp.
        this.timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }
}
