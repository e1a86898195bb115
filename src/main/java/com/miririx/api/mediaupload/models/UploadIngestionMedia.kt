/*
 * Gson-mapped ingestion record for one uploaded media item, with each JSON key fixed by
 * SerializedName. The errorDetails key fills the error property, and getErrorType maps that
 * error's code to an upload error type.
 */
package com.miririx.api.mediaupload.models

import app.core.UploadsError as ErrorType
import app.core.IngestionMediaType
import app.core.ApiWorkflowState as WorkflowStatus
import com.google.gson.annotations.SerializedName

data class UploadIngestionMedia(
    @SerializedName("id")
    var id: String,
    @SerializedName("contributorId")
    var contributorId: Int,
    @SerializedName("mediaType")
    var mediaType: IngestionMediaType,
    @SerializedName("originalFilename")
    var originalFilename: String,
    @SerializedName("workflowStatus")
    var workflowStatus: WorkflowStatus,
    @SerializedName("errorDetails")
    var error: Error? = null
) {
    /**
     * Returns null when there is no error or the error has no code. Otherwise the code is passed
     * to fromCode.
     */
    fun getErrorType(): ErrorType? = error?.code?.let { ErrorType.Companion.fromCode(it) }
}
