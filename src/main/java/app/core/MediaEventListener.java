/*
 * Combines w.d, MediaEventListener2, BandwidthSource.EventListener and c into a single listener
 * contract. It adds callbacks for the audio and video decoder lifecycle, rendered frames and
 * dropped frames, audio underruns, cue changes and errors. An implementation must supply all of
 * these methods as well as those it inherits.
 */
package app.core;

import android.os.Looper;

import com.google.android.exoplayer2.drm.c;
import com.google.android.exoplayer2.m;
import com.google.android.exoplayer2.w;

import java.util.List;

public interface MediaEventListener extends w.d, MediaEventListener2, BandwidthSource.EventListener, c {
   void onDrmKeysLoaded();

   void bindPlayer(w player, Looper looper);

   void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

   void onAudioDecoderCreated(String decoderName);

   /**
    * Cues arrive as a raw List, so an implementation has to cast the elements itself.
    */
   void onCuesChanged(List cues, MediaPeriodSource.PeriodId cueGroup);

   void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

   void onAudioPositionAdvancing(int count, long elapsedMs);

   void onRenderedFirstFrame(Object output, long renderTimeMs);

   void onVideoRenderTime(long timeMs);

   void onVideoError(Exception error);

   void onDrmError(Exception error);

   void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

   void onDroppedFrames(long droppedFrames, int elapsedMs);

   /**
    * The audio and video enabled and disabled callbacks all pass the same DecoderCounts type.
    */
   void onVideoDisabled(DecoderCounts counters);

   void onVideoInputFormatChanged(m format, DecoderReuseInfo decoderReuseEvaluation);

   void onAudioEnabled(DecoderCounts counters);

   void onAudioInputFormatChanged(m format, DecoderReuseInfo decoderReuseEvaluation);

   void onAudioDisabled(DecoderCounts counters);

    void onVideoEnabled(DecoderCounts counters);

   void onAudioDecoderReleased(String decoderName);

    void onAudioError(Exception error);

   void release();

}
