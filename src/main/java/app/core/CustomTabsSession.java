/*
 * Holds one connection to a custom-tabs service: the service binder, the callback that identifies
 * this client, the service's component name and an optional PendingIntent used as the session id.
 * mayLaunchUrl sends its extras through createExtras, so its request carries that id whenever one
 * exists.
 */
package app.core;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class CustomTabsSession {
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;
    public final Object lock = new Object();
    public final PendingIntent sessionId;
    public final ICustomTabsService service;

    public CustomTabsSession(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName, PendingIntent pendingIntent) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = pendingIntent;
    }

    /**
     * Copies the caller's extras into a new Bundle, so the caller's Bundle is left unchanged; null
     * extras give a Bundle holding only the session id, or an empty one.
     */
    public final Bundle createExtras(Bundle extras) {
        Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        putSessionId(bundle);
        return bundle;
    }

    /**
     * Adds nothing when the session was built without a PendingIntent.
     */
    public final void putSessionId(Bundle extras) {
        PendingIntent pendingIntent = this.sessionId;
        if (pendingIntent != null) {
            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
    }

    /**
     * Returns the callback's binder, not the service's.
     */
    public IBinder getBinder() {
        return this.callback.asBinder();
    }

    public ComponentName getComponentName() {
        return this.componentName;
    }

    public PendingIntent getSessionId() {
        return this.sessionId;
    }

    /**
     * Returns the service's answer, or false when the remote call throws RemoteException.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        Bundle bundleCreateExtras = createExtras(extras);
        try {
            return this.service.mayLaunchUrl(this.callback, url, bundleCreateExtras, otherLikelyBundles);
        } catch (RemoteException unused) {
            return false;
        }
    }
}
