/*
 * Turns server media metadata into local upload objects: the media type picks a photo or video
 * upload, and a local file name is chosen by looking on disk for a file named after the server id.
 * A thumbnail name and an upload state are then derived for that upload. The list mapper does this
 * for each element and drops any element whose type is neither photo nor video.
 */
package com.miririx.api.common.models.mappers

import app.core.FileUtils
import app.core.MediaType
import com.miririx.api.common.models.ImageUpload
import com.miririx.api.common.models.ImageUploadMetadata
import com.miririx.api.common.models.MediaUpload
import com.miririx.api.common.models.MediaUploadMetadata
import com.miririx.api.common.models.VideoUpload
import com.miririx.api.common.models.VideoUploadMetadata
import com.miririx.api.contributor.models.mappers.WorkflowStateEnumMapper

object MediaUploadMetadataMapper {

    /**
     * The metadata must already be the subtype that matches the media type, or the cast throws; a
     * null or any other type yields null.
     */
    private fun createMedia(mediaTypeEnum: MediaType?, metadata: MediaUploadMetadata): MediaUpload<*>? {
        return when (mediaTypeEnum) {
            MediaType.PHOTO -> {
                ImageUpload().also {
                    it.metadata = metadata as ImageUploadMetadata
                }
            }
            MediaType.VIDEO -> {
                VideoUpload().also {
                    it.metadata = metadata as VideoUploadMetadata
                }
            }
            else -> null
        }

    }

    private fun getLocalFilename(media: MediaUpload<*>): String? {
        // attempt to derive it from the id
        val guess = "${media.serverIdString}.jpg"
        val path = media.getFilesFullPath(guess)
        return if (FileUtils.isFileExisting(path)) guess else null
    }

    fun MediaUploadMetadata.mapToMediaUpload(): MediaUpload<*>? {
        val mediaTypeEnum = this.mediaType
        val media = createMedia(mediaTypeEnum, this)
        media ?: return null

        val localFilename = getLocalFilename(media)
        media.localFileName = localFilename ?: this.originalFilename
        media.localThumbFileName = MediaUpload.generateThumbFileName(media.localFileName)

        media.uploadState = WorkflowStateEnumMapper.from(this.workflowStatus)

        return media
    }

    fun List<MediaUploadMetadata>.mapToMediaUploadList(): List<MediaUpload<*>> {
        return ArrayList<MediaUpload<*>>().apply {
            this@mapToMediaUploadList.forEach {
                // Input order is kept, and null results are skipped.
                it.mapToMediaUpload()?.let { mediaUpload ->
                    add(mediaUpload)
                }
            }
        }
    }
}
