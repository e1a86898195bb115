/*
 * Builds a seek table from a segment table and answers seek queries by linear interpolation
 * between entries. fromSegments adds running positions and times into two parallel arrays that
 * start at the given position and time 0. d maps a position to a time and e maps a time to a
 * position, both through interpolateSeekPoints with the arrays swapped. c always reports true and
 * b always -1.
 */
package app.core;

import android.util.Pair;

import app.core.as7;
import app.core.mn9;
import app.core.tr7;
import app.core.vi5;
import app.core.wr7;

public final class SegmentSeekMap implements as7 {

    /**
     * Entry k of positions pairs with entry k of timesMs; both hold one more entry than the
     * segment table.
     */
    public final long[] positions;
    public final long[] timesMs;
    public final long durationUs;

    private SegmentSeekMap(long[] positions, long[] timesMs, long durationUs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // An unset duration falls back to the time of the last table entry
        this.durationUs = durationUs == -9223372036854775807L ? mn9.t0(timesMs[timesMs.length - 1]) : durationUs;
    }

    @Override
    public long b() {
        return -1L;
    }

    @Override
    public long f() {
        return this.durationUs;
    }

    @Override
    public long d(long position) {
        return mn9.t0((Long) SegmentSeekMap.interpolateSeekPoints(position, this.positions, this.timesMs).second);
    }

    @Override
    public boolean c() {
        return true;
    }

    // Maps a value from the first table onto the second by linear interpolation;
    // past the last entry the last pair of the tables is returned.
    public static Pair interpolateSeekPoints(long value, long[] from, long[] to) {
        // Trace with index 0: from {0, 100}, to {0, 2000} and value 25 give fraction 0.25 and
        // result 500.
        int index = mn9.i(from, value, true, true);
        long fromStart = from[index];
        long toStart = to[index];
        int next = index + 1;
        if (next == from.length) {
            return Pair.create(fromStart, toStart);
        }

        long fromEnd = from[next];
        // Equal neighbouring entries give fraction 0, avoiding division by zero and yielding
        // to[index].
        double fraction = fromEnd == fromStart ? 0.0 : (((double) value) - fromStart) / (fromEnd - fromStart);
        long interpolated = (long) (fraction * (to[next] - toStart)) + toStart;
        // The interior case returns the query value itself as first, while the last-entry case
        // returns the table value.
        return Pair.create(value, interpolated);
    }

    public static SegmentSeekMap fromSegments(long startPosition, vi5 segmentTable, long durationUs) {
        int length = segmentTable.g.length;
        int size = length + 1;
        long[] positions = new long[size];
        long[] timesMs = new long[size];
        positions[0] = startPosition;
        long timeMs = 0L;
        timesMs[0] = 0L;
        for (int index = 1; index <= length; index++) {
            // Each step adds a fixed base (e for positions, f for times) plus the per-segment
            // entry from g or i, so i needs at least as many entries as g.
            startPosition += (long) (segmentTable.e + segmentTable.g[index - 1]);
            timeMs += (long) (segmentTable.f + segmentTable.i[index - 1]);
            positions[index] = startPosition;
            timesMs[index] = timeMs;
        }

        return new SegmentSeekMap(positions, timesMs, durationUs);
    }

    @Override
    public tr7.a e(long timeUs) {
        // timeUs goes through mn9.q with 0 and durationUs and then mn9.L0 before the timesMs
        // lookup; the returned time is converted back through mn9.t0.
        Pair seekPoint = SegmentSeekMap.interpolateSeekPoints(mn9.L0(mn9.q(timeUs, 0L, this.durationUs)), this.timesMs, this.positions);
        long seekTimeUs = mn9.t0((Long) seekPoint.first);
        long position = (Long) seekPoint.second;
        return new tr7.a(new wr7(seekTimeUs, position));
    }
}
