/*
 * An event callback that holds a playback session, an event name and start and end times. When
 * invoked, it passes the received object to ResultChecks.check, then reports the stored values
 * through AnalyticsCollector.reportEvent with a null last argument.
 */
package app.core;

public final class EventReporter implements ListenerRegistry.Event {
    public final PlaybackAnalytics.Session session;
    public final String eventName;
    public final long startTime;
    public final long endTime;

    public EventReporter(PlaybackAnalytics.Session session, String eventName, long startTime, long endTime) {
        this.session = session;
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackAnalytics.Session currentSession = session;
        String name = eventName;
        long start = startTime;
        long end = endTime;

        // The check comes first, so if it throws, nothing is reported.
        ResultChecks.check(obj);
        AnalyticsCollector.reportEvent(currentSession, name, start, end, null);
    }
}
