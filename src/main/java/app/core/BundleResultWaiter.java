/*
 * Lets one thread block until a Bundle arrives through deliver, then reads a typed value from it.
 * deliver and awaitBundle both lock on bundleHolder, so the delivered flag and the stored Bundle
 * are set and read under the same monitor. awaitString chains awaitBundle with extractValue.
 */
package app.core;

import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.atomic.AtomicReference;

/*
 * Holds a Bundle delivered by a callback so that another thread can wait for it.
 */
public final class BundleResultWaiter extends ResultReceiver {
    public final AtomicReference bundleHolder = new AtomicReference();
    public boolean delivered;

    /**
     * Reads the entry under key r and casts it to type. A null bundle or a missing entry gives
     * null, and a wrong type is logged as a warning and the ClassCastException is rethrown.
     */
    public static final Object extractValue(Bundle bundle, Class type) {
        Object result = null;
        if (bundle != null) {
            Object raw = bundle.get("r");
            if (raw != null) {
                try {
                    result = type.cast(raw);
                } catch (ClassCastException e) {
                    String expectedMessageEntry = String.format("Unexpected object type. Expected, " + "Received: %s, %s", type.getCanonicalName(), raw.getClass().getCanonicalName());
                    LogInstrumentation.w("AM", expectedMessageEntry, e);
                    throw e;
                }
            }
        }
        return result;
    }

    @Override
    public final void deliver(Bundle bundle) {
        Object obj = this.bundleHolder;
        synchronized (obj) {
            try {
                this.bundleHolder.set(bundle);
                this.delivered = true;
            } finally {
                // notify runs in finally so a waiting thread is woken even if storing the bundle
                // fails.
                obj.notify();
            }
        }
    }

    /**
     * Waits at most waitDuration milliseconds, and only if nothing was delivered yet. On timeout
     * it returns whatever is stored, which is null if deliver never ran. An interrupt returns
     * null.
     */
    public final Bundle awaitBundle(long waitDuration) {
        Object obj = this.bundleHolder;
        synchronized (obj) {
            if (!this.delivered) {
                try {
                    this.bundleHolder.wait(waitDuration);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) this.bundleHolder.get();
        }
    }

    public final String awaitString(long waitDuration) {
        return (String) extractValue(awaitBundle(waitDuration), String.class);
    }
}
