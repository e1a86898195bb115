/*
 * Declares the upload operations. Loading drafts and sizes, resuming, retrying, cancelling,
 * submitting and uploading files are suspending calls; cancelling all, clearing, saving, setting
 * files and types and starting are plain calls.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MediaUpload

/**
 * The Object returns together with the Continuation parameters are suspend functions seen from
 * Java.
 */
interface MediaUploadRepository2 {
    fun getUploadId(): String

    suspend fun loadDraft(): List<MediaUpload>

    suspend fun loadUploadSize(id: Long): MediaUpload?

    suspend fun resumeUpload(uploadId: String, size: Long)

    suspend fun retryUpload(mediaUpload: MediaUpload)

    /** Stops an upload: retryUpload cancels the upload's work by its tag and deletes its row. */
    suspend fun cancelUpload(mediaUpload: MediaUpload) = retryUpload(mediaUpload)

    suspend fun submitMedia(navigationTarget: NavigationTarget, mediaTypeEnum: MediaTypeEnum, list: List<String>): FileManagerResult

    suspend fun uploadFiles(list: List<String>)

    /**
     * Cancellation, clearing, saving and starting are synchronous calls, with no continuation.
     */
    fun cancelUploads()

    fun clearUploads()

    fun saveUpload(mediaUpload: MediaUpload)

    fun setFiles(list: List<MediaUpload>)

    fun setMediaType(mediaTypeEnum: MediaTypeEnum, list: List<String>)

    fun startUploads()
}
