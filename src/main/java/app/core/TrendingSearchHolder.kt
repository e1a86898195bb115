/*
 * Compose modifier node that reports a cached search to an interaction sink. Turning pending on
 * closes any open cached search with a result, then starts and reports a new one. Turning it off
 * only closes the open one. Changing the sink flushes the cached search to the old sink first.
 */
package app.core

import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrendingSearchHolder(@JvmField var sink: InteractionSink?) : Modifier.Node() {
    @JvmField var cachedResult: CachedSearch? = null
    @JvmField var pending = false

    private fun flushCachedResult() {
        val sink = sink
        val cached = cachedResult
        if (sink != null && cached != null) {
            sink.emit(CachedSearchResult(cached))
        }
        // This is cleared even when there is no sink, so a cached search is never carried over to
        // a new sink.
        cachedResult = null
    }

    override val shouldAutoInvalidate: Boolean
        get() = pending

    fun setPending(value: Boolean) {
        // With no sink, nothing changes, including the cached search.
        val sink = sink ?: return
        if (value) {
            // An open search is closed before a new one starts, so at most one is cached at a
            // time.
            cachedResult?.let { cached ->
                emitResult(sink, CachedSearchResult(cached))
                cachedResult = null
            }
            val newCached =
                CachedSearch().also { created -> emitResult(sink, created) }
            cachedResult = newCached
        } else {
            cachedResult?.let { cached ->
                emitResult(sink, CachedSearchResult(cached))
                cachedResult = null
            }
        }
    }

    fun setSink(sink: InteractionSink?) {
        if (this.sink != sink) {
            flushCachedResult()
            this.sink = sink
        }
    }

    fun emitResult(
        sink: InteractionSink,
        result: InteractionEvent,
    ) {
        // A detached node emits directly instead of launching in its coroutine scope.
        if (isAttached) {
            val job = coroutineScope.coroutineContext[Job]
            // Falls back to a plain emit if the scope completes before the suspending emit has finished.
            val handle =
                job?.invokeOnCompletion {
                    sink.emit(result)
                }
            coroutineScope.launch {
                sink.emitSuspend(result)
                // Disposing the handle after success stops the completion fallback from emitting
                // the same result a second time.
                handle?.dispose()
            }
        } else {
            sink.emit(result)
        }
    }
}
