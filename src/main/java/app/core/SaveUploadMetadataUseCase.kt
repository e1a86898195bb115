/*
 * Sends a batch of upload metadata updates keyed by API id and turns the outcome into an
 * ApiResult. Any error, including a failure the response reports, becomes Failure. Otherwise the
 * input list comes back as Found.
 */
package app.core

import com.miririx.api.publicv2.exceptions.MediaUploadUpdateException
import com.miririx.api.publicv2.models.MediaUploadListUpdateResponse
import com.miririx.ui.models.MediaUploadMetadata
import com.miririx.ui.models.mappers.common.MediaUploadMetadataMapper

class SaveUploadMetadataUseCase(private val mediaMetadataUpdater: MediaMetadataUpdater) {
    suspend fun execute(metadataList: List<MediaUploadMetadata>, isReturned: Boolean): ApiResult<List<MediaUploadMetadata>> =
        try {
            // A null id becomes an empty key. Items sharing a key collapse to the last one, though
            // the full list is still returned on success.
            val byId = metadataList.associateBy { it.getApiId(isReturned).orEmpty() }
            val response = mediaMetadataUpdater.updateMediaMetadata(byId.mapValues { MediaUploadMetadataMapper.toApiModel(it.value) })
            // Example: codes 200, success and 500 give one failure, for the 500 entry.
            val failures = response.updateInfo.filter { it.code != "200" && it.code != "success" }
            if (response.summary.failureCount > 0 || failures.isNotEmpty()) {
                // Thrown only to be caught below and returned as Failure. It carries each failed
                // media id with its message or, if there is none, its code.
                throw MediaUploadUpdateException(
                    MediaUploadListUpdateResponse(
                        failureReasons = failures.associate { it.mediaId to Throwable(it.message ?: it.code) }
                    )
                )
            }
            ApiResult.Found(metadataList)
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
}
