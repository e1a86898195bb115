/*
 * Guards work with one coroutine Mutex: withWriteLock suspends until it owns the lock, while
 * withLock tries once and runs its block either way, and the read methods go straight to the
 * shared Counter without locking.
 */
package app.core

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class LockedFileSource(private val filePath: String): LockedSource {
  private val mutex = Mutex()
  private val counter = Counter(0)

  override val flow = flow<Any?> {  }

  override suspend fun readCount(): Int {
    return counter.count()
  }

  override suspend fun readTotal(): Int {
    return counter.total()
  }

  override suspend fun <T> withLock(block: suspend (Boolean) -> T): T {
    // The block runs either way; it is told whether the lock could be taken.
    val acquired = mutex.tryLock()
    try {
      return block(acquired)
    } finally {
      // Unlocking when tryLock failed would release a lock that another caller holds.
      if (acquired) {
        mutex.unlock()
      }
    }
  }

  override suspend fun <T> withWriteLock(block: suspend () -> T): T {
    mutex.lock()
    try {
      return block()
    } finally {
      mutex.unlock()
    }
  }
}
