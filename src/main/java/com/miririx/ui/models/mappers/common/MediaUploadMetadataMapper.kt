/*
 * Converts upload metadata for images and videos between the API models and the UI models, in both
 * directions. Outgoing conversion sends the UI serverId as both id and serverId and keeps only
 * category ids that are not null. Incoming conversion fills null keywords, description and
 * releases with empty values. It also derives serverId by dropping a leading letter from the id.
 * The generic toApiModel picks the image or video overload by runtime type, and
 * MediaTypeEnumMapper handles the media type both ways.
 */
package com.miririx.ui.models.mappers.common

import com.miririx.api.common.models.ImageUploadMetadata
import com.miririx.api.common.models.MediaUploadMetadata
import com.miririx.api.common.models.UploadCategories
import com.miririx.api.common.models.VideoUploadMetadata
import com.miririx.ui.models.Category
import com.miririx.ui.models.MiniRelease
import com.miririx.ui.models.mappers.publicv2.MediaTypeEnumMapper

object MediaUploadMetadataMapper {

    // Ids may carry a leading letter prefix; the UI model keeps only the part after it.
    private fun normalizeMediaId(mediaId: String?): String? {
        return mediaId?.let {
            val firstChar = it[0]
            if(firstChar.isLetter())
                it.substring(1)
            else
                it
        }
    }

    /**
     * The id sent is the normalized serverId, so a prefix dropped by toUiModel is not put back: an
     * API id "A12" comes back as "12". For images, the created time, the 480 thumbnail and the
     * upload URL are not carried over.
     */
    fun toApiModel(model: com.miririx.ui.models.ImageUploadMetadata): ImageUploadMetadata {
        return ImageUploadMetadata(
                id = model.serverId,
                mediaType = MediaTypeEnumMapper.from(model.mediaType),
                categories = UploadCategories(model.categories?.map { it.id }?.filterNotNull() ?: emptyList()),
                keywords = model.keywords,
                description = model.description,
                isAdult = model.isAdult,
                isEditorial = model.isEditorial,
                isIllustration = model.isIllustration,
                releases = model.releases.map { com.miririx.api.common.models.MiniRelease(it.id) },
                watermarkPlacement = model.watermarkPlacement,
                dateCreated = model.dateCreated,
                thumbnailUrl = model.thumbUrl,
                serverId = model.serverId
        )
    }

    fun toUiModel(model: ImageUploadMetadata): com.miririx.ui.models.ImageUploadMetadata {
        return com.miririx.ui.models.ImageUploadMetadata(
                serverId = normalizeMediaId(model.id),
                mediaType = MediaTypeEnumMapper.from(model.mediaType),
                categories = model.categories.items.map { Category(it, null) },
                keywords = model.keywords ?: emptyList(),
                description = model.description ?: "",
                isAdult = model.isAdult,
                isEditorial = model.isEditorial,
                isIllustration = model.isIllustration,
                releases = model.releases?.map { MiniRelease(it.id ?: "") } ?: emptyList(),
                watermarkPlacement = model.watermarkPlacement,
                dateCreated = model.dateCreated,
                thumbUrl = model.thumbnailUrl,
                thumb480Url = model.thumbnailUrl480,
                uploadUrl = model.uploadUrl,
                id = model.id,
                created = model.created
        )
    }

    fun toApiModel(model: com.miririx.ui.models.VideoUploadMetadata): VideoUploadMetadata {
        return VideoUploadMetadata(
                id = model.serverId,
                mediaType = MediaTypeEnumMapper.from(model.mediaType),
                categories = UploadCategories(model.categories?.map { it.id }?.filterNotNull() ?: emptyList()),
                keywords = model.keywords,
                description = model.description,
                isAdult = model.isAdult,
                isEditorial = model.isEditorial,
                isIllustration = model.isIllustration,
                releases = model.releases.map { com.miririx.api.common.models.MiniRelease(it.id) },
                watermarkPlacement = model.watermarkPlacement,
                dateCreated = model.dateCreated,
                created = model.created,
                thumbnailUrl = model.thumbUrl,
                thumbnailUrl480 = model.thumb480Url,
                uploadUrl = model.uploadUrl,
                serverId = model.serverId
        )
    }

    fun toUiModel(model: VideoUploadMetadata): com.miririx.ui.models.VideoUploadMetadata {
        return com.miririx.ui.models.VideoUploadMetadata(
                serverId = normalizeMediaId(model.id),
                mediaType = MediaTypeEnumMapper.from(model.mediaType),
                categories = model.categories.items.map { Category(it, null) },
                created = model.created,
                keywords = model.keywords ?: emptyList(),
                description = model.description ?: "",
                isAdult = model.isAdult,
                isEditorial = model.isEditorial,
                isIllustration = model.isIllustration,
                releases = model.releases?.map { MiniRelease(it.id ?: "") } ?: emptyList(),
                watermarkPlacement = model.watermarkPlacement,
                dateCreated = model.dateCreated,
                thumbUrl = model.thumbnailUrl,
                thumb480Url = model.thumbnailUrl480,
                uploadUrl = model.uploadUrl,
                id = model.id
        )
    }

    fun toApiModel(model: com.miririx.ui.models.MediaUploadMetadata): MediaUploadMetadata {
        // Any model that is not an image is cast to the video type, so any other subtype would
        // throw ClassCastException here.
        return when (model) {
            is com.miririx.ui.models.ImageUploadMetadata -> toApiModel(model)
            else -> toApiModel(model as com.miririx.ui.models.VideoUploadMetadata)
        }
    }
}
