package app.core

/**
 * Wraps another interceptor so that continuations can be held back until unlock is called.
 */
class LockedContext(
    val delegate: CoroutineInterceptor

) : CoroutineInterceptor {

    private val lock = Latch()

    fun lock() {
        lock.close()
    }

    fun unlock() {
        lock.open()
    }

    // Waits until unlocked, then hands the block to the delegate.
    override suspend fun <R> interceptContinuation(block: (Long) -> R): R {
        // Suspends while the latch is closed; nothing reaches the delegate until then.
        lock.await()
        return delegate.interceptContinuation(block)
    }
}
