/*
 * Fetches the app instance id for an event while holding the monitor of a shared AtomicReference,
 * and wakes a waiting thread when done. When analytics storage consent is denied, it clears the
 * cached and persisted ids and stores null. Otherwise it asks the service client, caches any
 * non-null id in both stores and reports the call completed.
 */
package app.core;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    public final EventUploader uploader;
    public final AtomicReference result;
    public final AppEvent event;

    public AppInstanceIdFetcher(EventUploader uploader, AtomicReference atomicReference, AppEvent event) {
        this.uploader = uploader;
        this.result = atomicReference;
        this.event = event;
    }

    @Override
    public final void run() {
        // notify in the finally block needs this monitor, or it would throw
        // IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                if (!this.uploader.runtime.getPersistedConfig().getConsentSettings().isAnalyticsStorageGranted()) {
                    this.uploader.runtime.getLogger().debug()
                        .log("Analytics storage consent denied; will not get app instance id");
                    this.uploader.runtime.getIdentityStore().setCachedAppInstanceId(null);
                    this.uploader.runtime.getPersistedConfig().appInstanceId.set(null);
                    this.result.set(null);
                    return;
                }
                ServiceClient client = EventUploader.getServiceClient(this.uploader);
                // On this path and on RemoteException, result keeps its earlier value and
                // onServiceCallCompleted is not called.
                if (client == null) {
                    this.uploader.runtime.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                ArgChecks.checkNotNull(this.event);
                this.result.set(client.getAppInstanceId(this.event));
                String str = (String) this.result.get();
                // A null id leaves the earlier cached and persisted ids in place.
                if (str != null) {
                    this.uploader.runtime.getIdentityStore().setCachedAppInstanceId(str);
                    this.uploader.runtime.getPersistedConfig().appInstanceId.set(str);
                }
                EventUploader.onServiceCallCompleted(this.uploader);
            } catch (RemoteException e) {
                this.uploader.runtime.getLogger().error().logWith("Failed to get app instance id", e);
            } finally {
                // Wakes the thread waiting for the result.
                this.result.notify();
            }
        }
    }
}
