/*
 * Defines the single one-off event type: a toast that carries its message text.
 */
package app.core

/** One-off actions of the create-release screen. */
sealed interface CreateReleaseAction {
    data class ShowToastMessage(val message: String) : CreateReleaseAction
}
