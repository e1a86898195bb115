/*
 * Builds the API metadata model field by field from the UI model, and the UI model from the API
 * model through its constructor. Toward the API, null UI values are replaced by defaults: empty
 * lists, an empty description, false flags and fw3.IMAGE. Toward the UI, values pass through as
 * given. Categories and releases are converted as lists by their own mappers, which are told the
 * source element class.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.Category
import com.miririx.ui.models.ImageUploadMetadata
import com.miririx.ui.models.MiniRelease
import o.fw3
import com.miririx.api.publicv2.models.Category as CategoryPV2
import com.miririx.api.publicv2.models.ImageUploadMetadata as ImageUploadMetadataPV2
import com.miririx.api.publicv2.models.MiniRelease as MiniReleasePV2

object ImageUploadMetadataMapper {

    // -- Public Methods

    fun ImageUploadMetadata.toApiModel(): ImageUploadMetadataPV2 {
        val apiModel = ImageUploadMetadataPV2()

        apiModel.id = id
        // If the enum mapper returns null, the media type falls back to fw3.IMAGE.
        apiModel.mediaType = MediaTypeEnumMapper.from(mediaType) ?: fw3.IMAGE
        // The source class tells CategoryMapper which direction to convert, and a null result
        // becomes an empty list.
        apiModel.categories = CategoryMapper.from(categories, Category::class.java) ?: arrayListOf()
        apiModel.keywords = keywords ?: arrayListOf()
        apiModel.description = description ?: ""
        apiModel.isAdult = isAdult ?: false
        apiModel.isEditorial = isEditorial ?: false
        apiModel.isIllustration = isIllustration ?: false
        apiModel.releases = MiniReleaseMapper.from(releases, MiniRelease::class.java) ?: arrayListOf()
        apiModel.watermarkPlacement = watermarkPlacement
        apiModel.dateCreated = dateCreated
        apiModel.thumbUrl = thumbUrl

        return apiModel
    }

    fun ImageUploadMetadataPV2.toUiModel(): ImageUploadMetadata {
        return ImageUploadMetadata(
            id = id,
            mediaType = MediaTypeEnumMapper.from(mediaType),
            categories = CategoryMapper.from(categories, CategoryPV2::class.java),
            keywords = keywords,
            description = description,
            isAdult = isAdult,
            isEditorial = isEditorial,
            isIllustration = isIllustration,
            releases = MiniReleaseMapper.from(releases, MiniReleasePV2::class.java),
            watermarkPlacement = watermarkPlacement,
            dateCreated = dateCreated,
            thumbUrl = thumbUrl
        )
    }
}
