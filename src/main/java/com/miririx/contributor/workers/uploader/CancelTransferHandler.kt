/*
 * Cancels an S3 transfer when invoked as a cancellation callback, ignoring the cause and passing
 * the observer's id to TransferUtility.cancel.
 */
package com.miririx.contributor.workers.uploader

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

class CancelTransferHandler(
    private val utility: TransferUtility,
    private val observer: TransferObserver
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        utility.cancel(observer.id)
    }
}
