/*
 * Converts upload records between UI models and api common models. Image uploads are mapped field
 * by field here, while video uploads are handed to VideoUploadMapper. The single-item and list
 * entry points dispatch on the runtime subtype. Upload state is translated through
 * MediaUploadProgressMapper in both directions.
 */
package com.miririx.ui.models.mappers.common

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.ImageUpload
import com.miririx.ui.models.ImageUploadMetadata
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.VideoUpload
import com.miririx.ui.models.mappers.contributor.VideoUploadMapper

@Instrumented
object MediaUploadMapper {

    /**
     * A null input, or any subtype other than ImageUpload and VideoUpload, gives null.
     */
    fun getMapToApiModel(mediaUpload: MediaUpload?): com.miririx.api.common.models.MediaUpload<*>? {
        return when {
            mediaUpload is ImageUpload -> toApiModel(mediaUpload)
            // with makes VideoUploadMapper the receiver, so its toApiModel can be called on the
            // video upload.
            mediaUpload is VideoUpload -> with(VideoUploadMapper) { mediaUpload.toApiModel() }
            else -> null
        }
    }

    fun getMapToUiModel(mediaUpload: com.miririx.api.common.models.MediaUpload<*>?): MediaUpload? {
        return when {
            // The is checks smart-cast mediaUpload, so each branch calls the overload for that
            // concrete api type.
            mediaUpload is com.miririx.api.common.models.ImageUpload -> toUiModel(mediaUpload)
            mediaUpload is com.miririx.api.common.models.VideoUpload -> with(VideoUploadMapper) {
                mediaUpload.toUiModel()
            }
            else -> null
        }
    }

    fun toApiModel(mediaUpload: ImageUpload): com.miririx.api.common.models.ImageUpload {
        val apiModel = com.miririx.api.common.models.ImageUpload()
        // The cast throws if metadata is null or is not an ImageUploadMetadata, so every UI
        // ImageUpload passed here must carry image metadata.
        apiModel.metadata = MediaUploadMetadataMapper.toApiModel(mediaUpload.metadata as ImageUploadMetadata)
        apiModel.accountId = mediaUpload.accountId
        apiModel.displayFileName = mediaUpload.displayFileName
        apiModel.isCancelled = mediaUpload.isCancelled
        apiModel.length = mediaUpload.length
        apiModel.localFileName = mediaUpload.localFileName
        apiModel.localId = mediaUpload.localId
        apiModel.localSourceFileName = mediaUpload.localSourceFileName
        apiModel.localThumbFileName = mediaUpload.localThumbFileName
        apiModel.uploadError = mediaUpload.uploadError
        apiModel.uploadPercentage = mediaUpload.uploadPercentage
        // This passes on whatever the progress mapper returns, with no default applied here.
        apiModel.uploadState = MediaUploadProgressMapper.toCommonEnum(mediaUpload.uploadState)
        apiModel.uploadUrl = mediaUpload.uploadUrl
        return apiModel
    }

    /**
     * Subtypes other than image and video are skipped, so the result keeps input order but can be
     * shorter than the input; two image uploads and one unknown subtype give a list of two.
     */
    fun toApiModels(mediaUploads: List<MediaUpload>): MutableList<com.miririx.api.common.models.MediaUpload<*>> {
        val mediaUploadMutableList: MutableList<com.miririx.api.common.models.MediaUpload<*>> =
            mutableListOf()
        mediaUploads.forEach {
            var mediaUpload: com.miririx.api.common.models.MediaUpload<*>? = null
            when {
                it is ImageUpload -> mediaUpload = toApiModel(it)
                it is VideoUpload -> mediaUpload = with(VideoUploadMapper) { it.toApiModel() }
            }
            if (mediaUpload != null) {
                mediaUploadMutableList.add(mediaUpload)
            }
        }
        return mediaUploadMutableList
    }

    fun toUiModel(mediaUpload: com.miririx.api.common.models.ImageUpload): ImageUpload {
        val uiModel = ImageUpload()
        uiModel.metadata = MediaUploadMetadataMapper.toUiModel(mediaUpload.metadata)
        uiModel.accountId = mediaUpload.accountId
        uiModel.displayFileName = mediaUpload.displayFileName
        uiModel.isCancelled = mediaUpload.isCancelled
        uiModel.length = mediaUpload.length
        uiModel.localFileName = mediaUpload.localFileName
        uiModel.localId = mediaUpload.localId
        uiModel.localSourceFileName = mediaUpload.localSourceFileName
        uiModel.localThumbFileName = mediaUpload.localThumbFileName
        uiModel.uploadError = mediaUpload.uploadError
        uiModel.uploadPercentage = mediaUpload.uploadPercentage
        // An api state with no UI counterpart, where toUiEnum returns null, becomes NOT_STARTED,
        // so the UI model always ends up with a non-null state.
        uiModel.uploadState = MediaUploadProgressMapper.toUiEnum(mediaUpload.uploadState) ?: MediaUploadProgressEnum.NOT_STARTED
        uiModel.uploadUrl = mediaUpload.uploadUrl
        return uiModel
    }

    /**
     * Unknown subtypes are dropped in the same way as in toApiModels, and the returned mutable
     * list is newly created on each call.
     */
    fun toUiModels(mediaUploads: List<com.miririx.api.common.models.MediaUpload<*>>): MutableList<MediaUpload> {
        val mediaUploadMutableList: MutableList<MediaUpload> = mutableListOf()
        mediaUploads.forEach {
            var mediaUpload: MediaUpload? = null
            when {
                it is com.miririx.api.common.models.ImageUpload -> mediaUpload = toUiModel(it)
                it is com.miririx.api.common.models.VideoUpload -> mediaUpload = with(VideoUploadMapper) { it.toUiModel() }
            }
            if (mediaUpload != null) {
                mediaUploadMutableList.add(mediaUpload)
            }
        }
        return mediaUploadMutableList
    }
}
