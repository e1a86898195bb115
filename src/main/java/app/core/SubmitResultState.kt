/*
 * The stages of a submission: in progress, offline, failed with an optional message, or done with
 * the submitted uploads.
 */
package app.core

import com.miririx.ui.models.MediaUpload

sealed class SubmitResultState {
    object Submitting : SubmitResultState()
    object Disconnected : SubmitResultState()
    data class Failed(val message: String?) : SubmitResultState()
    data class Succeeded(val result: List<MediaUpload>) : SubmitResultState()
}
