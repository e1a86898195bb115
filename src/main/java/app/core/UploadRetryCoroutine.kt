/*
 * Handles one upload submission item in one of two ways, chosen by its canRetry flag.
 */
package app.core

import com.miririx.contributor.models.UploadSubmissionItem

class UploadRetryCoroutine(val item: UploadSubmissionItem, val viewModel: UploadViewModel2) {
    suspend fun run() {
        if (item.canRetry) {
            val upload = UploadViewModel2.getManagerStatic(viewModel)
                .loadUploadSize(item.uploadId.toLong()) ?: return
            UploadViewModel2.getUploadStoreStatic(viewModel).removeProgress(item.uploadId)
            UploadViewModel2.getManagerStatic(viewModel).saveUpload(upload)
        } else {
            // A non-retryable item is removed from the view model and then resumed through the
            // manager.
            UploadViewModel2.removeUploadStatic(viewModel, item.uploadId)
            UploadViewModel2.getManagerStatic(viewModel).resumeUpload(
                item.uploadId,
                item.localId
            )
            // Done is emitted only when the upload store reports that it reached its empty state.
            if (UploadViewModel2.getUploadStoreStatic(viewModel).awaitEmptyState()) {
                viewModel.getUiStateFlow().emit(Done)
            }
        }
    }
}
