package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Global registry of soft references to cached values.
 *
 * <p>Each reference is held in a map until the garbage collector clears it and it shows up in the
 * reference queue, at which point it is dropped from the map.</p>
 */
public class SoftCache {
    public final Object lock = new Object();
    /**
     * The map keeps each SoftReference object strongly reachable. A reference object that is
     * itself collected is never enqueued, so without this entry a cleared reference could
     * disappear unseen. SoftReference does not override equals, so keys compare by identity.
     */
    public final Map<SoftReference<?>, Boolean> references = new ConcurrentHashMap<>();
    public final ReferenceQueue<CachedValue> queue = new ReferenceQueue<>();

    public static SoftCache getInstance() {
        return SoftCache.SingletonHolder.INSTANCE;
    }

    public final void purge() {
        for (SoftReference<?> ref; (ref = (SoftReference<?>)this.queue.poll()) != null; ) {
            this.references.remove(ref);
        }

    }

    public SoftReference<CachedValue> newReference(CachedValue value) {
        SoftReference<CachedValue> ref = new SoftReference<>(value, this.queue);
        this.references.put(ref, Boolean.TRUE);
        // Purging on every insert keeps the map to live references plus those cleared since the
        // last call.
        this.purge();
        return ref;
    }

    public static final class SingletonHolder {
        public static final SoftCache INSTANCE = new SoftCache();

        private SingletonHolder() {
        }
    }
}
