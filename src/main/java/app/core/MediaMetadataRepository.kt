/*
 * Sends edited metadata for several media items as one multi-update call on the injected IO
 * dispatcher. Each map entry becomes one UpdateMediaMetaRequest keyed by its media id, and the
 * whole list is wrapped in a single MediaMultiUpdateRequest.
 */
package app.core

import com.miririx.api.common.models.MediaUploadMetadata
import com.miririx.api.contributor.models.request.MediaMultiUpdateRequest
import com.miririx.api.contributor.models.request.UpdateMediaMetaBodyRequest
import com.miririx.api.contributor.models.request.UpdateMediaMetaRequest
import com.miririx.api.contributor.models.response.MediaMultiUpdateResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MediaMetadataRepository(
    private val contributorRemoteDataSource: ContributorRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : MediaMetadataUpdater {

    override suspend fun updateMediaMetadata(mediaIdToMetadata: Map<String, MediaUploadMetadata>) =
        withContext(ioDispatcher) {
            val updateMediaMetaRequestsList = mutableListOf<UpdateMediaMetaRequest>()

            // A missing description or keywords becomes an empty value, and an empty release id
            // list is sent as null. An empty map still sends a request with an empty list.
            mediaIdToMetadata.forEach { (mediaId, metadata) ->
                val body = UpdateMediaMetaBodyRequest(
                    mediaId,
                    metadata.description.orEmpty(),
                    null,
                    metadata.isImage { metadata.isIllustration },
                    metadata.isImage { metadata.isEditorial },
                    metadata.isAdult,
                    metadata.releaseIds.takeIf { it.isNotEmpty() },
                    metadata.categories.items,
                    metadata.keywords.orEmpty(),
                    null
                )

                UpdateMediaMetaRequest(
                    mediaId,
                    body
                ).also { updateMediaMetaRequest ->
                    updateMediaMetaRequestsList.add(updateMediaMetaRequest)
                }
            }

            // The result is cast to MediaMultiUpdateResponse, so any other returned type throws
            // ClassCastException.
            contributorRemoteDataSource.updateMediaMulti(
                MediaMultiUpdateRequest(updateMediaMetaRequestsList)
            ) as MediaMultiUpdateResponse
        }
}
