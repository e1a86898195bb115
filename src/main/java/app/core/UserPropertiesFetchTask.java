/*
 * Runnable that fetches user properties for an app id and origin from the owner's service and
 * hands them to the listener as a Bundle. The finally block sends a bundle on every exit, so the
 * listener gets an empty one when no service is connected, when the call throws RemoteException,
 * or when any other exception escapes.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class UserPropertiesFetchTask implements Runnable {
    public final String appId;
    public final boolean includeInternal;
    public final BundleReceiver listener;
    public final EventUploader owner;
    public final String origin;
    public final AppEvent requestInfo;

    public UserPropertiesFetchTask(EventUploader owner, String appId, String origin, AppEvent requestInfo, boolean includeInternal, BundleReceiver listener) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.includeInternal = includeInternal;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle bundle = new Bundle();
        try {
            ServiceClient service = EventUploader.getService(this.owner);
            if (service == null) {
                this.owner.app.getLogger().error().log("Failed to get user properties; not connected to service", this.appId, this.origin);
                return;
            }
            Checks.checkNotNull(this.requestInfo);
            List<UserProperty> properties = service.getUserProperties(this.appId, this.origin, this.includeInternal, this.requestInfo);
            // Values are gathered in a separate bundle so the listener only sees them after the
            // whole list has been read.
            Bundle results = new Bundle();
            if (properties != null) {
                // Each value is stored under the property name, with string taking precedence over
                // long and long over double; a property with none of the three is skipped, and a
                // repeated name keeps the last value written. A property holding string "7" and
                // long 7 is stored as the string.
                for (UserProperty property : properties) {
                    String str = property.stringValue;
                    if (str != null) {
                        results.putString(property.name, str);
                    } else {
                        Long l = property.longValue;
                        if (l != null) {
                            results.putLong(property.name, l.longValue());
                        } else {
                            Double d = property.doubleValue;
                            if (d != null) {
                                results.putDouble(property.name, d.doubleValue());
                            }
                        }
                    }
                }
            }
            // the fetched values are delivered even if the following call fails
            bundle = results;
            EventUploader.markServiceUsed(this.owner);
        } catch (RemoteException e) {
            this.owner.app.getLogger().error().log("Failed to get user properties; remote exception", this.appId, e);
        } finally {
            this.owner.app.getUtils().sendBundle(this.listener, bundle);
        }
    }
}
