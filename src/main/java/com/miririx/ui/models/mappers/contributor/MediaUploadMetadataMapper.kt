/*
 * Converts image upload metadata between the UI model and the API model, field by field. The two
 * directions rewrite the id differently: going to the API, an id that starts with a non-letter
 * gets a 'U' prefix, and coming back, any leading letter is dropped. So "123" becomes "U123" and
 * returns as "123".
 */
package com.miririx.ui.models.mappers.contributor

import app.core.MediaType
import com.miririx.api.contributor.models.MediaUploadMetadata
import com.miririx.ui.models.ImageUploadMetadata
import com.miririx.ui.models.mappers.common.CategoryMapper

object MediaUploadMetadataMapper {
    private fun ImageUploadMetadata.normalizeMediaId(): String? {
        // Ids that do not start with a letter get a 'U' prefix
        val id = id ?: return null
        return if (id.firstOrNull()?.isLetter() == false) "U$id" else id
    }

    fun from(metadata: ImageUploadMetadata?): MediaUploadMetadata? {
        metadata ?: return null
        return MediaUploadMetadata().apply {
            id = metadata.normalizeMediaId()
            mediaType = MediaTypeEnumMapper.from(metadata.mediaType)
            // Category objects travel to the API as their ids rendered as strings. The reverse
            // direction rebuilds them through CategoryMapper with the image media type.
            categories = metadata.categories?.map { "${it.id}" }
            keywords = metadata.keywords
            description = metadata.description
            isAdult = metadata.isAdult
            isEditorial = metadata.isEditorial
            isIllustration = metadata.isIllustration
            // Releases likewise travel as ids only; the reverse direction rebuilds them through
            // MiniReleaseMapper.
            releases = metadata.releases?.map { it.id }
            watermarkPlacement = metadata.watermarkPlacement
            created = metadata.dateCreated
            thumbnailUrl480 = metadata.thumbUrl
        }
    }

    private fun MediaUploadMetadata.normalizeMediaId(): String? {
        // Drop a leading letter prefix
        val id = id ?: return null
        return if (id.firstOrNull()?.isLetter() == true) id.substring(1) else id
    }

    fun from(metadata: MediaUploadMetadata?): ImageUploadMetadata? {
        metadata ?: return null
        // Unlike the other direction, missing keywords, description and releases become empty
        // values here instead of null, while a missing category list stays null. Category ids and
        // releases that map to null are dropped.
        return ImageUploadMetadata(
            id = metadata.normalizeMediaId(),
            mediaType = MediaTypeEnumMapper.from(metadata.mediaType),
            categories = metadata.categories?.mapNotNull { id ->
                CategoryMapper.from(id, null, com.miririx.ui.enums.MediaTypeEnum.IMAGE)
            },
            keywords = metadata.keywords ?: emptyList(),
            description = metadata.description ?: "",
            isAdult = metadata.isAdult,
            isEditorial = metadata.isEditorial,
            isIllustration = metadata.isIllustration,
            releases = metadata.releases?.mapNotNull {
                MiniReleaseMapper.from(it)
            } ?: emptyList(),
            watermarkPlacement = metadata.watermarkPlacement,
            dateCreated = metadata.created,
            thumbUrl = metadata.thumbnailUrl480
        )
    }
}
