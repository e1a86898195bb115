/*
 * Cache mapping each throwable to a small list, shared across threads through a ConcurrentHashMap.
 * Entries whose keys are put on staleRefs are removed on the next lookup.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import app.core.c9b;

public final class ThrowableListCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap(16, 0.75f, 10);
    public final ReferenceQueue staleRefs = new ReferenceQueue();

    public final List getSuppressedList(Throwable throwable, boolean flag) {
        // Each call first drains the queue and removes every key that was enqueued, so the map
        // does not keep entries whose keys the queue has reported.
        while (true) {
            Reference<? extends Object> reference = this.staleRefs.poll();
            if (reference == null) {
                break;
            }
            this.cache.remove(reference);
        }
        // The lookup key is built without the queue. Only keys that are actually stored get
        // registered with staleRefs.
        Object cached = this.cache.get(new c9b(throwable, null));
        if (cached != null) {
            return (List) cached;
        }
        Vector vector = new Vector(2);
        // If another thread inserted first, putIfAbsent returns its list. Every caller for the
        // same throwable then shares one list, and the new Vector is dropped.
        Object existing = this.cache.putIfAbsent(new c9b(throwable, this.staleRefs), vector);
        return existing == null ? vector : (List) existing;
    }
}
