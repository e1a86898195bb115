/*
 * Weak reference that acts as an identity-based hash key for a Throwable. The identity hash is
 * captured at construction, so hashCode stays the same after the throwable is collected. Equality
 * also requires this exact class and the same referent, and the key is enqueued on the given queue
 * once the throwable is collected.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableKey extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableKey(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableKey.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableKey throwableKey = (ThrowableKey) obj;
        return this.identityHash == throwableKey.identityHash && get() == throwableKey.get();
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
