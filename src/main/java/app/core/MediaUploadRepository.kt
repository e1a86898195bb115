/*
 * Lists the server's uploads page by page and turns each metadata record into an ImageUpload or
 * VideoUpload marked COMPLETE. getUpload searches those pages for one id.
 */
package app.core

import com.miririx.api.contributor.models.MediaUploadListRequest
import com.miririx.api.common.models.MediaUploadMetadata
import com.miririx.api.contributor.models.MediaUploadMetadataListResponse
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import com.miririx.ui.models.mappers.contributor.MediaTypeEnumMapper

/**
 * The uploads on the server that wait to be submitted (GET media): the ingested ones; one the
 * server refused stays the local upload that failed, with its reason.
 */
class MediaUploadRepository(private val remote: ContributorRemoteDataSource) {
    suspend fun getUploads(page: Int, mediaType: MediaTypeEnum): List<MediaUpload> =
        list(MediaUploadListRequest(MediaTypeEnumMapper.from(mediaType)!!, ApiWorkflowState.INGESTED, page = page), mediaType)

    suspend fun getUpload(id: String, mediaType: MediaTypeEnum, fresh: Boolean): MediaUpload? {
        // Pages start at 1, with one request per page until a match or an empty page. An id found
        // on page 3 costs three requests, and an absent id costs one more request than the number
        // of non-empty pages.
        var page = 1
        while (true) {
            val uploads = getUploads(page++, mediaType)
            if (uploads.isEmpty()) return null
            // Matches either the server id string or the local id as text; for example, "42"
            // matches an upload whose getId() is 42.
            uploads.firstOrNull { it.serverIdString == id || it.getId().toString() == id }?.let { return it }
        }
    }

    private suspend fun list(request: MediaUploadListRequest, mediaType: MediaTypeEnum) =
        (remote.listMediaUploads(request) as MediaUploadMetadataListResponse).safeData.map { toUpload(it, mediaType) }

    private fun toUpload(m: MediaUploadMetadata, mediaType: MediaTypeEnum): MediaUpload =
        (if (mediaType == MediaTypeEnum.VIDEO) VideoUpload() else ImageUpload()).apply {
            metadata.id = m.id
            metadata.thumbUrl = m.thumbnailUrl
            // A missing description becomes an empty string, and the original file name becomes
            // the local file name.
            metadata.description = m.description ?: ""
            localFileName = m.originalFilename
            uploadState = MediaUploadProgressEnum.COMPLETE
        }
}
