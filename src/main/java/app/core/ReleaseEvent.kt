/*
 * Sealed events: idle, loading and disconnect; success carrying MediaUploads; failure and toast
 * carrying message text.
 */
package app.core

import com.miririx.ui.models.MediaUpload

sealed class ReleaseEvent {
    object Idle : ReleaseEvent()
    object Loading : ReleaseEvent()
    object Disconnect : ReleaseEvent()
    data class Success(val uploads: List<MediaUpload>) : ReleaseEvent()
    data class ExportFailure(val message: String) : ReleaseEvent()
    data class ShowToast(val message: String) : ReleaseEvent()
}
