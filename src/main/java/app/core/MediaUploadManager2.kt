/*
 * Updates an upload's metadata on the server, then either resubmits it or submits it, both on
 * ioDispatcher. Both public paths send a one-entry metadata map to updateMediaMetadata and throw
 * if the summary reports one failure. Only then is the remote data source called. Resubmission
 * refreshes the reviewed list afterwards. Submission deletes the local file when the server lists
 * this upload's ID as succeeded, and drops every succeeded ID from uploadRepository.
 */
package app.core

import android.util.Log
import com.miririx.api.common.models.ImageUpload
import com.miririx.api.common.models.MediaUpload
import com.miririx.api.common.models.VideoUpload
import com.miririx.api.contributor.models.response.MediaMultiUpdateResponse
import com.miririx.api.publicv2.models.MediaUploadSubmitResponse
import com.miririx.api.publicv2.models.request.ResubmitRequest
import com.miririx.api.publicv2.models.response.ResubmitResponse
import java.io.File
import kotlin.io.NoSuchFileException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MediaUploadManager2(
    private val updateMediaMetadataUseCase: MediaMetadataUpdater,
    private val homeReviewedListUseCase: ContributorReviewSource,
    private val uploadRepository: UploadMetadataLoader,
    private val publicV2RemoteDataSource: PublicV2RemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : SubmitUpdatedUploadUseCase {
    /**
     * Keys the metadata by getApiId. The returned response lists only serverIdString as a success
     * and is built here, not taken from the resubmit call.
     */
    override suspend fun updateAndResubmit(upload: MediaUpload<*>): MediaUploadSubmitResponse =
        withContext(ioDispatcher) {
            val updateResponse: MediaMultiUpdateResponse = updateMediaMetadataUseCase
                .updateMediaMetadata(mapOf(upload.getApiId() to upload.metadata))
            // The map holds exactly one entry, so a failure count of 1 means this upload failed
            // and the first updateInfo entry carries its message; any other count continues.
            if (updateResponse.summary.failureCount == 1) {
                throw Throwable(
                    "Fail to update metadata m:${
                        updateResponse.updateInfo.first()
                            .message
                    }"
                )
            }

            // Metadata must be saved before resubmitting, and the reviewed list is refreshed only
            // after the resubmit call returns.
            resubmit(upload)
            homeReviewedListUseCase.execute()
            MediaUploadSubmitResponse(successIds = listOf(upload.serverIdString))
        }

    /**
     * Keys the metadata by getCorrectedServerId rather than getApiId and returns the server's own
     * submit response.
     */
    override suspend fun updateAndSubmit(upload: MediaUpload<*>): MediaUploadSubmitResponse =
        withContext(ioDispatcher) {
            val updateResponse: MediaMultiUpdateResponse = updateMediaMetadataUseCase.updateMediaMetadata(
                mapOf(upload.getCorrectedServerId() to upload.metadata)
            )
            if (updateResponse.summary.failureCount == 1) {
                throw Throwable(
                    "Fail to update metadata m:${
                        updateResponse.updateInfo.first()
                            .message
                    }"
                )
            }
            val uploadResponse = submitUpload(upload)

            // Each ID the server reported as succeeded is removed from the repository, not only
            // this upload's.
            uploadResponse.successIds.forEach { uploadRepository.remove(it) }
            uploadResponse
        }

    /**
     * Errors are logged and swallowed: a null localFileName or a failed delete is thrown, then
     * caught, so the submit result is still returned.
     */
    private fun deleteLocalFile(upload: MediaUpload<*>) {
        try {
            upload.localFileName ?: throw NullPointerException()
            val file = File(upload.localFileFullPath)
            if (!file.delete()) throw NoSuchFileException(file)
        } catch (e: Exception) {
            Logger.log(Log.ERROR, TAG, "Failed to remove media file for upload: $upload")
            Logger.log(Log.ERROR, TAG, Log.getStackTraceString(e))
        }
    }

    private suspend fun resubmit(upload: MediaUpload<*>): ResubmitResponse =
        withContext(ioDispatcher) {
            // The media ID is the server ID prefixed with "P", e.g. "123" becomes "P123"; every
            // non-VIDEO type is sent as PHOTO.
            publicV2RemoteDataSource.resubmit(
                ResubmitRequest(
                    mediaId = "P${upload.serverIdString}",
                    mediaTypeEnum = if (upload.mediaType == MediaType.VIDEO) MediaType2.VIDEO else MediaType2.PHOTO
                )
            )
        }

    private suspend fun submitUpload(upload: MediaUpload<*>): MediaUploadSubmitResponse =
        withContext(ioDispatcher) {
            // Anything that is not an ImageUpload is cast to VideoUpload.
            when (upload) {
                is ImageUpload -> publicV2RemoteDataSource.submitImage(upload)
                else -> publicV2RemoteDataSource.submitVideo(upload as VideoUpload)
            }.also {
                // Local files are deleted only when this upload's own ID appears among the
                // successes.
                if (it.successIds.contains(upload.serverIdString)) {
                    // delete local files
                    deleteLocalFile(upload)
                }
            }
        }

    companion object {
        private val TAG = MediaUploadManager2::class.java.simpleName
    }
}
