/*
 * Suspending operations that take an upload and return its submit response, split into submit and
 * resubmit variants.
 */
package app.core

import com.miririx.api.common.models.MediaUpload
import com.miririx.api.publicv2.models.MediaUploadSubmitResponse

interface SubmitUpdatedUploadUseCase {
    suspend fun updateAndSubmit(upload: MediaUpload<*>): MediaUploadSubmitResponse

    suspend fun updateAndResubmit(upload: MediaUpload<*>): MediaUploadSubmitResponse
}
