/*
 * Listener contract for media load events: start, completion, cancellation, error and upstream
 * discard. The nested EventDispatcher fans each event out to registered listeners. Callers
 * register a listener together with a Handler. Each dispatch method builds or takes a
 * MediaLoadData and hands a callback for every ListenerHolder to Util.postOrRun with that holder's
 * handler. A dispatcher made by withParameters shares the listener list with its source. It stamps
 * events with its own window index and media period id, and adds its own offset to converted media
 * times.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.common.util.Util;

import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaEventListener2 {
   /**
    * Delivered once per EventDispatcher.loadStarted call, on the thread of the Handler given at
    * registration. windowIndex and mediaPeriodId come from the dispatcher, not from the load
    * itself.
    */
   void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

   void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

   void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

   /**
    * Receives the IOException and the wasCanceled flag exactly as passed to
    * EventDispatcher.loadError; the dispatcher inspects neither.
    */
   void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

   /**
    * Gets no LoadEventInfo. The dispatcher's five-argument upstreamDiscarded builds the
    * MediaLoadData with only a start time and a sentinel end time.
    */
   void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

   /**
    * Apart from the shared listener list, every field is final. Reporting a different window,
    * period or offset therefore means making a new dispatcher through withParameters.
    */
   class EventDispatcher {
        /**
         * A copy-on-write list, so each dispatch loop walks a snapshot, and listeners added or
         * removed meanwhile do not change the current delivery. The same list object is shared by
         * every dispatcher derived through withParameters.
         */
        public final CopyOnWriteArrayList<ListenerHolder> listeners;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * Added to every converted media time; it is 0 for a dispatcher built with the public
         * constructor.
         */
        public final long mediaTimeOffsetMs;

        /**
         * Root dispatcher: empty listener list, window index 0, no media period id and zero
         * offset.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null, 0L);
        }

        /**
         * Private, so besides the public constructor only withParameters creates dispatchers,
         * always reusing an existing list.
         */
        private EventDispatcher(
                CopyOnWriteArrayList<ListenerHolder> listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetMs = mediaTimeOffsetMs;
        }

        /**
         * A null handler or listener fails immediately in Assertions.checkNotNull rather than
         * later during dispatch. Registering the same listener twice creates two holders, so it
         * then receives every event twice.
         */
        public void addEventListener(Handler handler, MediaEventListener2 eventListener) {
            Assertions.checkNotNull(handler);
            Assertions.checkNotNull(eventListener);
            listeners.add(new ListenerHolder(handler, eventListener));
        }

        public void removeEventListener(MediaEventListener2 eventListener) {
            // Matches by identity and removes every holder wrapping that listener, so one call
            // undoes repeated registrations. Removing inside the loop does not throw, because the
            // copy-on-write iterator walks a snapshot.
            for (ListenerHolder listenerHolder : listeners) {
                if (listenerHolder.listener == eventListener) {
                    listeners.remove(listenerHolder);
                }
            }
        }

        /**
         * Convenience overload that wraps the loose fields in a MediaLoadData. Both times go
         * through adjustMediaTime, which converts them and adds this dispatcher's offset.
         */
        public void loadStarted(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs) {
            loadStarted(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            adjustMediaTime(mediaStartTimeMs),
                            adjustMediaTime(mediaEndTimeMs)));
        }

        public void loadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            // The listener is copied into a local before the lambda captures it. A queued callback
            // therefore keeps the listener it was created for, even if the holder's public field
            // is reassigned before the handler runs.
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener2 listener = listenerHolder.listener;
                // postOrRun runs the callback immediately when the handler's looper is the current
                // thread's looper and posts it otherwise. Delivery can therefore be synchronous or
                // deferred depending on the calling thread.
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> {
                            invokeLoadStarted(listener, loadEventInfo, mediaLoadData);
                        });
            }
        }

        /**
         * Same wrapping and time conversion as the loadStarted overload, ending in loadCompleted
         * callbacks.
         */
        public void loadCompleted(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs) {
            loadCompleted(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            adjustMediaTime(mediaStartTimeMs),
                            adjustMediaTime(mediaEndTimeMs)));
        }

        public void loadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener2 listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> {
                            invokeLoadCompleted(listener, loadEventInfo, mediaLoadData);
                        });
            }
        }

        /**
         * Same wrapping and time conversion as the loadStarted overload, ending in loadCanceled
         * callbacks.
         */
        public void loadCanceled(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs) {
            loadCanceled(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            adjustMediaTime(mediaStartTimeMs),
                            adjustMediaTime(mediaEndTimeMs)));
        }

        public void loadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener2 listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> {
                            invokeLoadCanceled(listener, loadEventInfo, mediaLoadData);
                        });
            }
        }

        /**
         * Builds the MediaLoadData like the other overloads and forwards error and wasCanceled
         * untouched.
         */
        public void loadError(
                LoadEventInfo loadEventInfo,
                int dataType,
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaStartTimeMs,
                long mediaEndTimeMs,
                IOException error,
                boolean wasCanceled) {
            loadError(
                    loadEventInfo,
                    new MediaLoadData(
                            dataType,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            adjustMediaTime(mediaStartTimeMs),
                            adjustMediaTime(mediaEndTimeMs)),
                    error,
                    wasCanceled);
        }

        /**
         * error and wasCanceled are captured by each posted callback as given, so every listener
         * sees the same exception object.
         */
        public void loadError(
                LoadEventInfo loadEventInfo,
                MediaLoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener2 listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> {
                            invokeLoadError(
                                    listener, loadEventInfo, mediaLoadData, error, wasCanceled);
                        });
            }
        }

        /**
         * Uses a fixed data type of 1 and puts the sentinel in the end time. Only the start time
         * gets this dispatcher's offset, since the sentinel is never adjusted.
         */
        public void upstreamDiscarded(
                int trackType,
                androidx.media3.common.Format trackFormat,
                int trackSelectionReason,
                Object trackSelectionData,
                long mediaTimeMs) {
            upstreamDiscarded(
                    new MediaLoadData(
                            1,
                            trackType,
                            trackFormat,
                            trackSelectionReason,
                            trackSelectionData,
                            adjustMediaTime(mediaTimeMs),
                            -9223372036854775807L));
        }

        public void upstreamDiscarded(MediaLoadData mediaLoadData) {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener2 listener = listenerHolder.listener;
                Util.postOrRun(
                        listenerHolder.handler,
                        () -> {
                            invokeUpstreamDiscarded(listener, mediaLoadData);
                        });
            }
        }

        /**
         * Returns a new dispatcher that shares this one's listener list object, so registrations
         * made through either are seen by both. For example, withParameters(2, id, 1000) reports
         * window 2 and adds 1000 ms to each converted time.
         */
        public EventDispatcher withParameters(
                int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
            return new EventDispatcher(listeners, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
        }

        /**
         * Runs on the handler's thread and reads the window index and period id of the dispatcher
         * that queued it; these are final, so they cannot change in between.
         */
        public final void invokeLoadStarted(
                MediaEventListener2 listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        public final void invokeLoadCompleted(
                MediaEventListener2 listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        public final void invokeLoadCanceled(
                MediaEventListener2 listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        public final void invokeLoadError(
                MediaEventListener2 listener,
                LoadEventInfo loadEventInfo,
                MediaLoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            listener.onLoadError(
                    windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        public final void invokeUpstreamDiscarded(
                MediaEventListener2 listener, MediaLoadData mediaLoadData) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData);
        }

        /**
         * Converts microseconds to milliseconds with Util.usToMs, then adds the offset. If the
         * converted value equals the sentinel, it is returned unchanged, so an unset time stays
         * unset. Example: with an offset of 500, an input of 2,000,000 becomes 2,000, then 2,500.
         */
        public final long adjustMediaTime(long mediaTimeUs) {
            long mediaTimeMs = Util.usToMs(mediaTimeUs);
            return mediaTimeMs == -9223372036854775807L
                    ? -9223372036854775807L
                    : mediaTimeOffsetMs + mediaTimeMs;
        }

        /**
         * Pairs a listener with the Handler that delivers its callbacks; both fields are public
         * and non-final.
         */
        public static final class ListenerHolder {

            public Handler handler;
            public MediaEventListener2 listener;

            public ListenerHolder(Handler handler, MediaEventListener2 listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
