/*
 * Events about uploads, each carrying the affected upload, or a whole list for a batch; being
 * sealed, they allow exhaustive when checks.
 */
package app.core

import com.miririx.ui.models.MediaUpload

/** What happened to the uploads, as the upload listener tells the screens. */
sealed class UploadEvent {
    class UploadMediaBatch(val uploads: List<MediaUpload>) : UploadEvent()
    class UploadStarted(val upload: MediaUpload) : UploadEvent()
    class UploadError(val upload: MediaUpload) : UploadEvent()
    class UploadCompleted(val upload: MediaUpload) : UploadEvent()
    class Submitted(val upload: MediaUpload) : UploadEvent()
}
