/*
 * Builds a UI collection item from a catalog photo by wrapping a reviewed image with its
 * contributor, keywords, status and a 450 preview. The preview's width and height come from the
 * photo's "medium_jpg" size entry. The status comes from a case-insensitive name match.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.CatalogPhoto
import com.miririx.api.contributor.models.SellableImageSize
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.ImageTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CollectionItem
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.ImageAssets
import com.miririx.ui.models.ImageSize
import com.miririx.ui.models.ReviewedImage
import app.core.MediaStatus as ReviewStatus

object CatalogMediaMapper {
    fun toUiModel(model: CatalogPhoto): CollectionItem {
        // Every entry in imageSizes must be non-null, since each is dereferenced with !!. If there
        // is no "medium_jpg" entry, the preview keeps the defaults of ImageSize().
        val medium: SellableImageSize? = model.imageSizes.find { sellableImageSize: SellableImageSize? -> "medium_jpg" == sellableImageSize!!.name }
        val preview = ImageSize()
        if (medium != null) {
            // A missing width or height is stored as 0.
            preview.width = if (medium.width != null) medium.width!!.pixels else 0
            preview.height = if (medium.height != null) medium.height!!.pixels else 0
            // [SIZE] in the template is replaced by the PREVIEW_450 asset name, or by an empty
            // string when that name is null.
            preview.url = model.imageUrlTemplate?.replace("[SIZE]", ImageSizeTypeEnum.PREVIEW_450.cdnAssetName ?: "")
        }
        // An unknown or null status matches nothing, so null is passed to MediaStatusEnumMapper.
        val reviewStatusType: ReviewStatus? = ReviewStatus.values().find {
            it.getName().equals(model.metadataStatus?.status, ignoreCase = true)
        }
        val image = ReviewedImage()
        image.id = model.id
        image.contributor = Contributor(model.contributorId, null)
        image.description = model.description
        image.imageAssets = ImageAssets().apply {
            preview450 = preview
        }
        image.originalFileName = model.originalFilename
        image.aspect = model.aspect ?: 0.0f
        image.imageType = ImageTypeEnum.PHOTO
        image.status = MediaStatusEnumMapper.from(reviewStatusType)
        image.keywords = model.keywords

        val item = CollectionItem()
        item.id = model.id
        item.media = image
        item.type = MediaTypeEnum.IMAGE
        return item
    }
}
