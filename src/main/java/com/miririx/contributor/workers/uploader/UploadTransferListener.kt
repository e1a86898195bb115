/*
 * Bridges TransferUtility callbacks to a suspended coroutine. Completion resumes it with Created
 * carrying the transfer id, failure or error resumes it with an exception, and byte counts become
 * whole percentages for the progress callback. Each callback does nothing once the continuation is
 * cancelled.
 */
package com.miririx.contributor.workers.uploader

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.miririx.api.mediaupload.models.UploadMediaState.Created
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadTransferListener(
    private val continuation: CancellableContinuation<Created>,
    private val onProgress: (Float) -> Unit
) : TransferListener {

    override fun onStateChanged(id: Int, state: TransferState) {
        if (continuation.isCancelled) return
        when (state) {
            TransferState.COMPLETED ->
                continuation.resume(Created(id.toString()))

            TransferState.FAILED ->
                if (continuation.isActive) {
                    // The isActive check keeps an already resumed continuation from being resumed
                    // again.
                    continuation.resumeWithException(Throwable("MediaUploader error"))
                }

            else -> Unit
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        if (continuation.isCancelled) return
        // Integer division runs before the conversion, so 1500 of 4000 bytes gives 150000 / 4000 =
        // 37, not 37.5.
        onProgress(bytesCurrent.times(100).div(bytesTotal).toFloat())
    }

    override fun onError(id: Int, ex: Exception) {
        if (continuation.isCancelled) return
        continuation.resumeWithException(ex)
    }
}
