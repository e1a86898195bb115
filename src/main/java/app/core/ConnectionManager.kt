/*
 * Callers can poll isConnected or collect connectedFlow for changes.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

/** Whether the device has a network, as a flag and as a flow; NetworkMonitor implements it. */
interface ConnectionManager {
    fun isConnected(): Boolean
    val connectedFlow: StateFlow<Boolean>
}
