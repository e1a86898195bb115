/*
 * Listener for buffering updates and release of playback. Pause and stop requests both fall back
 * to onReleased, and the retry and skip flags default to false.
 */
package app.core;

public interface PlaybackListener extends BaseListener {
    void onBufferUpdated(PlaybackSource playbackSource, LoadStage loadStage, long value);

    default boolean isRetryable() {
        return false;
    }

    default boolean isSkippable() {
        return false;
    }

    void onReleased();

    default void onPauseRequested() {
        onReleased();
    }

    default void onStopRequested() {
        onReleased();
    }
}
