/*
 * Turns server upload metadata into local MediaUpload objects. The single-item mapper picks the
 * subclass, attaches the metadata, chooses local file and thumbnail names, and maps the workflow
 * status. The list mapper drops entries that map to null.
 */
package com.miririx.api.contributor.models.mappers

import com.miririx.api.contributor.models.MediaUpload
import com.miririx.api.contributor.models.MediaUploadMetadata
import com.miririx.api.contributor.models.PhotoUpload
import o.b32
import o.iw3
import o.kw3

object MediaUploadMetadataMapper {

    /**
     * Only iw3.PHOTO maps to an upload; any other type, or null, gives null.
     */
    private fun createMedia(mediaTypeEnum: iw3?): MediaUpload? {
        return when (mediaTypeEnum) {
            iw3.PHOTO -> PhotoUpload()
            else -> null
        }
    }

    /**
     * Builds the server ID plus .jpg (42 gives 42.jpg) and returns it only when the check on its
     * full path passes.
     */
    private fun getLocalFilename(media: MediaUpload): String? {
        val fileName = "${media.serverIdString}.jpg"
        var filePath = media.getFilesFullPath(fileName)
        if(b32.a.a(filePath)) {
            return fileName
        }
        return null
    }

    fun MediaUploadMetadata.mapToMediaUpload(): MediaUpload? {
        val media = createMedia(mediaType)
                ?: return null
        media.metadata = this
        var localFileName = getLocalFilename(media)

        // Without a local file named after the server ID, fall back to the original file name.
        media.localFileName = if (localFileName != null) localFileName else originalFilename
        media.localThumbFileName = kw3.a(media.localFileName)

        // The state is set last, once the file names are in place.
        media.uploadState = WorkflowStateEnumMapper.from(workflowStatus)
        return media
    }

    fun List<MediaUploadMetadata>.mapToMediaUploadList(): List<MediaUpload> {
        val mediaList: MutableList<MediaUpload> = mutableListOf()
        for (metadata in this) {
            var media: MediaUpload? = metadata.mapToMediaUpload()
            if(media != null)
                mediaList.add(media)
        }
        return mediaList
    }
}
