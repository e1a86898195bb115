/*
 * Builds ScopeHolder instances, either wrapping an existing scope or a main-thread context with a
 * fallback dispatcher.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun CoroutineScope.create(): ScopeHolder {
    return ScopeHolder(this)
}

fun createMainScope(): ScopeHolder {
    // Both exception types mean no main dispatcher is available, so FallbackDispatcher is used.
    val context: CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (e: OperationNotImplementedError) {
        FallbackDispatcher
    } catch (e: IllegalStateException) {
        FallbackDispatcher
    }
    // SupervisorJob keeps one failing child from cancelling its siblings.
    return ScopeHolder(context + SupervisorJob())
}
