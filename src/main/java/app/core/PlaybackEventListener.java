/*
 * Listener contract for player events. Implementers must supply eight callbacks; all the others
 * are default methods with empty bodies, so an implementation overrides only the ones it uses.
 * Events pairs an EventFlags set with the EventTime recorded for each flagged event and answers
 * count, index, membership and lookup queries. EventTime is an immutable value object recording
 * when and where in playback an event happened. Its equals and hashCode cover all ten fields, so
 * two instances with the same contents compare and hash alike.
 */
package app.core;

import android.util.SparseArray;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;

import java.io.IOException;
import java.util.List;

public interface PlaybackEventListener {

    /**
     * Receives the player together with every event gathered for one dispatch. The Events instance
     * gives the flags and the EventTime for each event.
     */
    void dispatchEvents(PlayerHandle player, Events events);

    void onPlayerErrorChanged(EventTime eventTime, PlaybackException error);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadInfo mediaLoadData);

    void onAudioEnabled(EventTime eventTime, DecoderStats decoderCounters);

    void onVideoSizeChangedAt(EventTime eventTime, VideoSizeInfo videoSize);

    void onAudioPositionChanged(EventTime eventTime, int bufferSize, long positionUs, long bufferedDurationUs);

    void onPositionDiscontinuityDetail(EventTime eventTime, PlayerHandle.Position oldPosition, PlayerHandle.Position newPosition, int reason);

    void onMediaLoadFailed(EventTime eventTime, LoadInfo loadEventInfo, MediaLoadInfo mediaLoadData, IOException exception, boolean wasCanceled);

    /**
     * From here on every callback has an empty default body, so an implementation compiles without
     * these events. The eight methods above must still be implemented.
     */
    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
    }

    default void onDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }

    default void onSeekStarted(EventTime eventTime, long positionMs) {
    }

    default void onDecoderEnabled(EventTime eventTime, DecoderStats decoderCounters) {
    }

    default void onAudioSinkChanged(EventTime eventTime, AudioSink.a audioSink) {
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onLoadStarted(EventTime eventTime, TrackFormat format, DecoderReuseInfo decoderReuseEvaluation) {
    }

    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onPlaybackStateChanged(EventTime eventTime, int state) {
    }

    default void onVideoInputFormatChanged(EventTime eventTime, TrackFormat format) {
    }

    default void onTracksChanged(EventTime eventTime, TracksInfo tracks) {
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, int playWhenReady, boolean reason) {
    }

    default void onLoadCompleted(EventTime eventTime, TrackFormat format, DecoderReuseInfo decoderReuseEvaluation) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int reason, long positionMs, long contentPositionMs) {
    }

    default void onAudioDisabled(EventTime eventTime, DecoderStats decoderCounters) {
    }

    default void onPlayerError(EventTime eventTime, PlaybackException error) {
    }

    default void onAudioCodecError(EventTime eventTime, Exception audioCodecError) {
    }

    default void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId) {
    }

    default void onMetadata(EventTime eventTime, MetadataInfo metadata) {
    }

    default void onCues(EventTime eventTime, CueGroupInfo cueGroup) {
    }

    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
    }

    default void onPlaybackSuppressed(EventTime eventTime, boolean suppressed, int playbackSuppressionReason) {
    }

    default void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs) {
    }

    default void onEvents(EventTime eventTime, PlayerHandle.EventSet events) {
    }

    default void onLoadCanceled(EventTime eventTime, LoadInfo loadEventInfo, MediaLoadInfo mediaLoadData) {
    }

    default void onSeekCompleted(EventTime eventTime) {
    }

    default void onMediaMetadataChanged(EventTime eventTime, MediaMetadataInfo mediaMetadata) {
    }

    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    default void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
    }

    default void onVideoDisabled(EventTime eventTime, DecoderStats decoderCounters) {
    }

    default void onVideoCodecError(EventTime eventTime, Exception videoCodecError) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, boolean available, int reason) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
    }

    default void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {
    }

    default void onDeviceVolumeChanged(EventTime eventTime, int volume) {
    }

    default void onDrmSessionReleased(EventTime eventTime) {
    }

    default void onDrmKeysRemoved(EventTime eventTime) {
    }

    default void onDrmKeysLoaded(EventTime eventTime) {
    }

    default void onMediaItemTransition(EventTime eventTime, MediaItemInfo mediaItem, int reason) {
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int reason) {
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParams parameters) {
    }

    default void onVideoDecoderReleased(EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParams playbackParameters) {
    }

    default void onVideoDecoderInitializationCompleted(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onLoadError(EventTime eventTime, LoadInfo loadEventInfo, MediaLoadInfo mediaLoadData) {
    }

    default void onPlaybackSpeedChanged(EventTime eventTime, PlaybackSpeedInfo playbackSpeed) {
    }

    default void onShuffleModeChanged(EventTime eventTime, int shuffleModeEnabled) {
    }

    default void onShuffleModeEnabledChanged(EventTime eventTime, boolean shuffleModeEnabled) {
    }

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
    }

    default void onTimelineChanged(EventTime eventTime, List timeline) {
    }

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onAudioSinkUnderrun(EventTime eventTime, AudioSink.a audioSink) {
    }

    default void onDrmSessionManagerError(EventTime eventTime) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, LoadInfo loadEventInfo, MediaLoadInfo mediaLoadData) {
    }

    default void onPositionDiscontinuityAt(EventTime eventTime, long positionMs, int reason) {
    }

    default void onAudioInputFormatChanged(EventTime eventTime, TrackFormat format) {
    }

    default void onMetadataChanged(EventTime eventTime, String message) {
    }

    default void onRendererError(EventTime eventTime, Exception error) {
    }

    /**
     * Snapshot of one dispatch: the flags in their own order, plus a SparseArray holding only the
     * EventTime of each flagged event.
     */
    final class Events {
        /**
         * Keyed by event id and holding only ids that appear in flags. It is filled only in the
         * constructor.
         */
        public final SparseArray eventTimes;
        public final EventFlags flags;

        /**
         * The incoming eventTimes may hold more entries than flags. Only the flagged entries are
         * copied into a new array, and the caller's array is not kept.
         */
        public Events(EventFlags flags, SparseArray eventTimes) {
            this.flags = flags;
            // The flag count is used as the initial capacity, because at most one entry is added
            // per flag.
            SparseArray events = new SparseArray(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int event = flags.get(i);
                // SparseArray.get returns null for an id with no entry, and that null is passed to
                // Assertions2.checkNotNull. append is cheapest when ids arrive in ascending order
                // and otherwise falls back to a normal insert. If flags repeats an id, the later
                // entry overwrites the earlier one.
                events.append(event, (EventTime) Assertions2.checkNotNull((EventTime) eventTimes.get(event)));
            }
            this.eventTimes = events;

        }


        /**
         * The count comes from flags, not from eventTimes.
         */
        public int size() {
            return flags.size();
        }

        /**
         * index runs from 0 to size() - 1 and maps to an event id through flags. getEventTime
         * takes that id, not the index.
         */
        public int getEventAt(int index) {
            return flags.get(index);
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }

        /**
         * Takes an event id. An id not present in flags has no entry, so get returns null and that
         * null reaches Assertions2.checkNotNull.
         */
        public EventTime getEventTime(int event) {
            return (EventTime) Assertions2.checkNotNull((EventTime) eventTimes.get(event));
        }
    }

    /**
     * Immutable record of one event. It holds realtimeMs, a timeline, window index and media
     * period id with the event position, a second current timeline, window index and media period
     * id, and the content position and total buffered duration.
     */
    final class EventTime {

        public final long realtimeMs;
        /**
         * The first trio and the current trio are separate fields, and equals compares each field
         * independently. Two events that match in one trio but differ in the other are therefore
         * unequal.
         */
        public final PlaybackTimeline timeline;
        public final int windowIndex;
        public final androidx.media3.exoplayer.source.l.b mediaPeriodId;
        public final long eventPositionMs;
        public final PlaybackTimeline currentTimeline;
        public final int currentWindowIndex;
        public final androidx.media3.exoplayer.source.l.b currentMediaPeriodId;
        public final long contentPositionMs;
        public final long totalBufferedDurationMs;

        /**
         * Stores all ten arguments exactly as given, without validation.
         */
        public EventTime(
                long realtimeMs, PlaybackTimeline timeline, int windowIndex, androidx.media3.exoplayer.source.l.b mediaPeriodId, long eventPositionMs, PlaybackTimeline currentTimeline, int currentWindowIndex, androidx.media3.exoplayer.source.l.b currentMediaPeriodId, long contentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires an exact class match rather than instanceof. The class is final, so no
            // subclass instance can reach this comparison.
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime other = (EventTime) obj;
            // Because && short-circuits, a mismatch in any of the six primitive fields ends the
            // check before the four ObjectUtil.areEqual calls on the object fields run.
            return realtimeMs == other.realtimeMs
                    && windowIndex == other.windowIndex
                    && eventPositionMs == other.eventPositionMs
                    && currentWindowIndex == other.currentWindowIndex
                    && contentPositionMs == other.contentPositionMs
                    && totalBufferedDurationMs == other.totalBufferedDurationMs
                    && ObjectUtil.areEqual(timeline, other.timeline)
                    && ObjectUtil.areEqual(mediaPeriodId, other.mediaPeriodId)
                    && ObjectUtil.areEqual(currentTimeline, other.currentTimeline)
                    && ObjectUtil.areEqual(currentMediaPeriodId, other.currentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, so equal instances get equal hash
            // codes. Adding a field to only one of the two methods would break that rule.
            return ObjectUtil.hash(
                    realtimeMs,
                    timeline,
                    windowIndex,
                    mediaPeriodId,
                    eventPositionMs,
                    currentTimeline,
                    currentWindowIndex,
                    currentMediaPeriodId,
                    contentPositionMs,
                    totalBufferedDurationMs);
        }
    }
}
