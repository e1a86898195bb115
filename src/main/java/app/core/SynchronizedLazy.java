/*
 * Lazy holder that runs its initializer on the first getValue and caches the result. It publishes
 * with a compare-and-set on the volatile field d rather than a lock. Several threads may run the
 * initializer at the same time, but only the first successful compare-and-set wins, and every
 * caller then returns that single value. The initializer is dropped after publication.
 */
package app.core;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable {
    public static final Companion Companion = new Companion(null);
    // Updates the field named "d", which holds the current value
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "d");
    public volatile Function0 initializer;
    public final Object initialValue;
    public volatile Object d;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public SynchronizedLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        // A sentinel marks the value as not yet computed, so a computed null still counts as
        // initialized.
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        this.initialValue = uninitializedValue;
        this.d = uninitializedValue;
    }

    @Override
    public boolean isInitialized() {
        return this.d != UNINITIALIZED_VALUE.INSTANCE;
    }

    /**
     * The value is only shown once it exists, so toString never triggers initialization.
     */
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public Object getValue() {
        Object value = this.d;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        if (value != uninitializedValue) {
            return value;
        }
        Function0 init = this.initializer;
        // A null initializer means another thread has already published, so the read of d below
        // returns that value.
        if (init != null) {
            Object newValue = init.invoke();
            // Only the first thread to publish a value keeps it; others return that value
            if (VALUE_UPDATER.compareAndSet(this, uninitializedValue, newValue)) {
                // The initializer is cleared only after the value is visible in d, so any thread
                // that sees null here also sees the value.
                this.initializer = null;
                return newValue;
            }
        }
        // A thread that loses the race discards its own result and returns the winner's value.
        return this.d;
    }
}
