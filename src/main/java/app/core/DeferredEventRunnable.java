/*
 * Sends one event through the uploader's service when run, so the send can be posted for later
 * execution.
 */
package app.core;

public final class DeferredEventRunnable implements Runnable {
    public final EventUploader uploader;
    public final AppEvent event;
    public final boolean notifyOnly;
    public final EventPayload callback;
    public final String eventName;

    public DeferredEventRunnable(EventUploader uploader, boolean z, AppEvent event, boolean notifyOnly, EventPayload callback, String eventName) {
        this.uploader = uploader;
        this.event = event;
        this.notifyOnly = notifyOnly;
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        ServiceClient client = EventUploader.getService(uploader);
        // Without a service the event is dropped after logging, and onEventSent is not called.
        if (client == null) {
            uploader.host.getLogger().error().log("Discarding data. Failed to send event to service");
            return;
        }
        ArgChecks.checkNotNull(event);
        // When notifyOnly is set, a null callback is sent in place of the payload.
        uploader.sendEvent(client, notifyOnly ? null : callback, event);
        EventUploader.onEventSent(uploader);
    }
}
