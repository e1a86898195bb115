/*
 * An action that, when invoked, verifies its argument and then forwards the three values captured
 * at construction to the analytics dispatcher, with null as the fourth argument.
 */
package app.core;

public final class SessionCallback implements ListenerEvents.Action {
    public final AnalyticsEvents.Snapshot listener;

    public final com.google.android.exoplayer2.m format;
    public final DecoderOptions options;

    public SessionCallback(AnalyticsEvents.Snapshot listener, com.google.android.exoplayer2.m format, DecoderOptions options) {
        this.listener = listener;
        this.format = format;
        this.options = options;
    }

    @Override
    public final void invoke(Object obj) {
        final AnalyticsEvents.Snapshot listener1 = this.listener;
        final com.google.android.exoplayer2.m format1 = this.format;
        final DecoderOptions options1 = this.options;
        // The argument is only checked here and is never passed on to the dispatcher.
        ObjectChecks.verify(obj);
        AnalyticsDispatcher.dispatch(listener1, format1, options1, null);
    }
}
