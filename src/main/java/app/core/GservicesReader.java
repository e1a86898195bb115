/*
 * Reads string settings through SettingsStore as a lazily created singleton guarded by the class
 * lock. If the READ_GSERVICES permission check passes, the reader keeps the context and registers
 * a content observer on SettingsStore.CONTENT_URI. Otherwise it holds nulls and every lookup
 * returns null. resetInstance unregisters that observer and clears the singleton, so the next
 * getInstance runs the permission check again.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class GservicesReader implements StringLookup {
    public static GservicesReader instance;

    public final Context context;
    public final ContentObserver contentObserver;

    private GservicesReader(Context context) {
        this.context = context;
        // The observer is created with a reference to this reader.
        contentObserver = new GservicesObserver(this, null);
        // Passing true also delivers changes to URIs below CONTENT_URI.
        context.getContentResolver().registerContentObserver(SettingsStore.CONTENT_URI, true, contentObserver);
    }

    private GservicesReader() {
        context = null;
        contentObserver = null;
    }

    public static GservicesReader getInstance(Context context) {
        synchronized (GservicesReader.class) {
            if (instance == null) {
                // Only a result of 0 is taken as granted; any other result leads to the inert
                // reader below.
                if (PermissionHelper.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new GservicesReader(context);
                } else {
                    // Both fields are null here, which makes getValue return null and lets
                    // resetInstance skip unregistering.
                    instance = new GservicesReader();
                }
            }
            return instance;
        }
    }

    /**
     * Being static and synchronized, this locks the same class monitor as getInstance, so a reset
     * cannot interleave with creation.
     */
    public static synchronized void resetInstance() {
        if (instance != null && instance.context != null && instance.contentObserver != null) {
            instance.context.getContentResolver().unregisterContentObserver(instance.contentObserver);
        }
        instance = null;
    }

    @Override
    public final String getValue(String key) {
        if (context == null) {
            return null;
        }

        try {
            // A null default means a missing key returns null, just like the failure path below.
            return (String) SafeCall.run(() -> SettingsStore.getString(context.getContentResolver(), key, null));
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            // String.valueOf turns a null key into "null", so the fallback branch is reached only
            // for an empty key.
            String valueOf = String.valueOf(key);
            LogInstrumentation.e(
                "GservicesLoader",
                valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf)
                    : new String("Unable to read GServices for: "),
                e);
            return null;
        }
    }
}
