/*
 * Event flow helpers: a shared flow for one-shot events, which drops values emitted while nobody
 * collects, a tryEmit for such flows, and a collector that groups values arriving close together
 * in time.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/** One-shot events: none replayed, a few buffered, the oldest dropped when full. */
fun <T> createEventFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

/**
 * Works only on a SharedFlow that is in fact a MutableSharedFlow, as createEventFlow returns; with
 * DROP_OLDEST, tryEmit returns true.
 */
fun <T> SharedFlow<T>.tryEmit(value: T): Boolean = (this as MutableSharedFlow<T>).tryEmit(value)

/** Groups the values that arrive within [millis] of the first one of each group. */
fun <T> Flow<T>.chunkedByTime(millis: Long): Flow<List<T>> = flow {
    coroutineScope {
        val values: ReceiveChannel<T> = produce { collect { send(it) } }
        while (true) {
            // The outer loop ends only once upstream completes and the channel is closed and
            // drained.
            val chunk = mutableListOf(values.receiveCatching().getOrNull() ?: break)
            val end = System.currentTimeMillis() + millis
            var open = true
            while (open) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) break
                // Waits for the next value or the time left; with millis 500 and values at 0, 100,
                // 400 and 700 ms, the first chunk holds three and the fourth starts a new one.
                select<Unit> {
                    values.onReceiveCatching { r -> r.getOrNull()?.let { chunk.add(it) } ?: run { open = false } }
                    onTimeout(left) { open = false }
                }
            }
            emit(chunk)
        }
    }
}
