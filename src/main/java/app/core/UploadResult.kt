/*
 * Result types for queueing uploads: success or failure with untyped payloads, a failed upload
 * paired with its cause, and a back-end rejection carrying an error code.
 */
package app.core

import com.miririx.ui.models.MediaUpload

/** The outcome of queueing one upload. */
sealed class UploadResult {
    class Success(val value: Any?) : UploadResult()
    class Failure(val failure: Any) : UploadResult()
}

/** An upload that could not be queued, and why. */
class UploadFailure(val error: Throwable, val upload: MediaUpload)

/** The ingestion back end refused an upload. */
class UploadError(message: String?, val code: String?) : Exception(message)
