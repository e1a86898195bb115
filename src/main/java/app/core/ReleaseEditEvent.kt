/*
 * A sealed event type whose one case carries a message to show.
 */
package app.core

sealed interface ReleaseEditEvent {
    data class ShowMessage(val message: String) : ReleaseEditEvent
}
