/*
 * Turns Compose snapshot writes into apply notifications sent on the main UI dispatcher. Only the
 * first call to start sets this up. pendingApply collapses a burst of writes into one queued
 * signal, and the channel holds at most one.
 */
package app.core

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object SnapshotApplyScheduler {
    private val started = AtomicBoolean(false)
    private val pendingApply = AtomicBoolean(false)

    fun start() {
        if (started.compareAndSet(false, true)) {
            val channel = Channel<Unit>(1)
            CoroutineScope(AndroidUiDispatcher.Main).launch {
                channel.consumeEach {
                    // Cleared before sending, so writes made during the notification schedule
                    // another pass.
                    pendingApply.set(false)
                    Snapshot.sendApplyNotifications()
                }
            }
            Snapshot.registerGlobalWriteObserver { _: Any ->
                if (pendingApply.compareAndSet(false, true)) {
                    channel.trySend(Unit)
                }
            }
        }
    }
}
