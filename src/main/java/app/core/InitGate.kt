/*
 * Runs the subclass's doWork at most once, even with concurrent callers, by checking completion
 * before and again inside the mutex. If doWork throws, completion stays open and a later runOnce
 * retries. await suspends until that completion.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class InitGate {

    private val completion = CompletableDeferred<Unit>()
    private val mutex = Mutex()

    suspend fun await() = completion.await()

    suspend fun runOnce() {
        if (completion.isCompleted) {
            return
        }
        mutex.withLock {
            if (completion.isCompleted) {
                return
            }
            doWork()
            completion.complete(Unit)
        }
    }

    abstract suspend fun doWork()
}
