/*
 * Thread-safe key-value cache whose size cap is kept by wiping every entry instead of evicting
 * single ones; get reads straight from the backing ConcurrentHashMap.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public class BoundedConcurrentCache implements Serializable {
    public final transient ConcurrentHashMap map;
    public final transient int maxSize;

    public BoundedConcurrentCache(int initialCapacity, int maxSize) {
        // Load factor 0.8 and a concurrency level of 4 are passed to ConcurrentHashMap.
        this.map = new ConcurrentHashMap<>(initialCapacity, 0.8F, 4);
        this.maxSize = maxSize;
    }

    public void clear() {
        this.map.clear();
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

    public Object put(Object key, Object value) {
        // When the limit is reached the whole cache is dropped instead of evicting single entries.
        if (this.map.size() >= this.maxSize) {
            synchronized (this) {
                // Size is checked again under the lock so threads queued behind one clear don't
                // wipe fresh entries again. Example: maxSize 3 with three entries, the next put
                // clears and then inserts, leaving one entry.
                if (this.map.size() >= this.maxSize) {
                    clear();
                }
            }
        }
        return this.map.put(key, value);
    }

    public Object putIfAbsent(Object key, Object value) {
        if (this.map.size() >= this.maxSize) {
            synchronized (this) {
                if (this.map.size() >= this.maxSize) {
                    clear();
                }
            }
        }
        return this.map.putIfAbsent(key, value);
    }
}
