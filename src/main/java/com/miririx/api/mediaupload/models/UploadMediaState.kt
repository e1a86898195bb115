/*
 * Closed set of upload states: started, fractional progress, created with an optional id, or
 * failed with its cause.
 */
package com.miririx.api.mediaupload.models

sealed interface UploadMediaState {

    data object Started : UploadMediaState

    data class Progress(
        val progress: Float
    ) : UploadMediaState

    data class Created(
        val uploadId: String?
    ) : UploadMediaState

    /**
     * Open, so more specific failure types can extend it.
     */
    open class Failed(val error: Throwable) : UploadMediaState
}
