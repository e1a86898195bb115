/*
 * Delivers each event to every registered listener in turn, suspending on each.
 */
package app.core

import androidx.compose.runtime.collection.mutableVectorOf

class ListenerBroadcaster : Broadcaster {
    val listeners = mutableVectorOf<Listener>()
    suspend override fun dispatch(event: Event) =
        listeners.forEach { it.onEvent(event) }
}
