/*
 * States of the to-submit list; only Error carries data, the cause to show.
 */
package app.core

/** What the to-submit list shows. */
sealed class UploadUiState {
    object Idle : UploadUiState()
    object Empty : UploadUiState()
    object Content : UploadUiState()
    object Hidden : UploadUiState()
    class Error(val error: Throwable) : UploadUiState()
}
