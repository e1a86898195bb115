/*
 * Forwards every Density member to delegate and adds a gate: reset() locks the mutex, and
 * complete() or cancel() unlocks it, which wakes callers waiting in awaitReady().
 */
package app.core

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexDensity(private val delegate: Density) : AwaitReadyScope, Density by delegate {
    private val mutex = Mutex(locked = false)
    private var isReady = false
    private var isCancelled = false

    /**
     * Call only after reset(); Mutex.unlock on an unlocked mutex throws IllegalStateException.
     */
    fun complete() {
        isReady = true
        mutex.unlock()
    }

    fun cancel() {
        isCancelled = true
        mutex.unlock()
    }

    // Waits until complete() or cancel() releases the lock held since reset().
    override suspend fun awaitReady(): Boolean {
        if (!isReady && !isCancelled) mutex.withLock { }
        // Returns false after cancel(), so waiters can tell cancellation from readiness.
        return isReady
    }

    suspend fun reset() {
        mutex.lock()
        isReady = false
        isCancelled = false
    }
}
