/*
 * Object pool whose acquire and release both run under one private lock, so the underlying
 * SimplePool can be shared across threads.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public class SynchronizedPool2 extends androidx.core.util.Pools.SimplePool {
    public final Object lock;

    public SynchronizedPool2(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            // Returns null when the pool holds no instances.
            acquired = super.acquire();
        }
        return acquired;
    }

    @Override
    public boolean release(Object instance) {
        boolean released;
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            // False when the pool is already full.
            released = super.release(instance);
        }
        return released;
    }
}
