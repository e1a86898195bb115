/*
 * Static factory that returns a new, empty Android PlaybackMetrics.Builder on every call.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsBuilders {
    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
