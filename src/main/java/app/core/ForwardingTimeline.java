/*
 * Wraps an ExoPlayer Timeline and passes every overridden query straight to the wrapped instance
 * with the same arguments, so by default it answers exactly like the timeline it holds. Being
 * abstract, it is used through subclasses, which can override any of these calls to change their
 * answers while the rest stay delegated.
 */
package app.core;

import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingTimeline extends Timeline {

    /**
     * The delegated timeline, fixed at construction and read by every forwarding method.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int e(boolean shuffleModeEnabled) {
        return this.timeline.e(shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public int g(boolean shuffleModeEnabled) {
        return this.timeline.g(shuffleModeEnabled);
    }

    @Override
    public int i(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.i(windowIndex, repeatMode, shuffleModeEnabled);
    }

    /**
     * The caller-supplied Period and Window objects are handed through unchanged for the wrapped
     * timeline to use.
     */
    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int m() {
        return this.timeline.m();
    }

    @Override
    public int p(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.p(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Object getUidOfPeriod(int windowIndex) {
        return this.timeline.getUidOfPeriod(windowIndex);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public int t() {
        return this.timeline.t();
    }
}
