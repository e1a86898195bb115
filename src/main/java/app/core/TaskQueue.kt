package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

fun TaskHolder.noneActive(): Boolean {
    val snapshot = currentSnapshot()
    return snapshot.items.none(TaskState::isActive)
}

suspend fun TaskHolder.awaitIdle() {
    if (noneActive()) {
        return
    }

    // A Final snapshot can still hold active tasks, so keep waiting until none remain.
    do {
        val snapshot = awaitSnapshot(TaskPhase.Final)
    } while (snapshot.items.any(TaskState::isActive))
}

/**
 * Repeats an action while the calling coroutine is active, waiting after each run
 * until no task is active. A cancellation of a run is swallowed (followed by the same wait)
 * as long as the calling coroutine is still active; otherwise it is rethrown.
 *
 * @param action the action to execute
 */
suspend fun TaskHost.runWithRetry(
        action: suspend TaskHolder.() -> Unit
) {
    // Captured before withTaskHolder so the loop and the catch test the caller's cancellation, not
    // the inner scope's.
    val currentContext = coroutineContext
    withTaskHolder {
        while (currentContext.isActive) {
            try {
                action(this)
                awaitIdle()
            } catch (t: CancellationException) {
                if (!currentContext.isActive) {
                    throw t
                }
                awaitIdle()
            }
        }
    }
}
