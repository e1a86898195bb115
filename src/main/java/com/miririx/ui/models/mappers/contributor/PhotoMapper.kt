/*
 * Converts between the UI Image and the API Photo in both directions. Each generic direction first
 * lets MediaMapper fill the shared media fields into a destination supplied by the caller. It then
 * sets the photo-specific fields, handing sizes and thumbnails to PhotoAssetsMapper and
 * PhotoSizeMapper, and statuses and categories to their own mappers. The non-generic overloads
 * supply fresh destinations, and the list overload dispatches each element by class. Ids gain a P
 * prefix on the way to the API and lose it on the way back.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.MediaType2
import com.miririx.api.contributor.models.Photo
import com.miririx.ui.enums.ImageTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Image
import com.miririx.ui.models.mappers.common.CategoryMapper

object PhotoMapper {

    fun <SourceType : Image, DestinationType: Photo> from (source: SourceType?, destination : DestinationType) : DestinationType? {
        return source?.let { uiImage ->
            MediaMapper.from(uiImage, destination)?.apply {
                // The id copied in by MediaMapper gets the prefix, so "123" becomes "P123", and a
                // null id stays null.
                id = id?.let { "P$id" }
                aspect = uiImage.aspect
                categories = uiImage.categories?.mapNotNull { it.id }
                cdnImage = null
                channels = listOf("shutterstock")
                contributorId = uiImage.contributor?.id?.toLong()
                dependentUploadLegacyId = null
                description = uiImage.description
                discipled = 1
                display1500 = null
                filename = null
                hasModelRelease = uiImage.hasModelRelease
                hasPropertyRelease = uiImage.hasPropertyRelease
                isAdult = uiImage.isAdult
                isEditorial = uiImage.isEditorial
                isIllustration = uiImage.isIllustration
                keywords = uiImage.keywords
                largeThumb = PhotoSizeMapper.from(uiImage.imageAssets?.thumbLarge)
                legacyId = null
                mediaId = uiImage.id?.toLong()
                // Either release flag is enough to produce "model_released"; with neither set the
                // value is null.
                modelReleaseInfo = if (uiImage.hasModelRelease || uiImage.hasPropertyRelease) "model_released" else null
                originalFilename = null
                preview = PhotoSizeMapper.from(uiImage.imageAssets?.preview450)
                releases = uiImage.releases
                sizes = PhotoAssetsMapper.from(uiImage.imageAssets)
                smallThumb = PhotoSizeMapper.from(uiImage.imageAssets?.thumbSmall)
                status = MediaStatusEnumMapper.from( uiImage.status)
                submitterNote =null
                // The 480 URL is read back through PhotoSizeMapper, and a missing asset gives a
                // null URL.
                thumbnailUrl480 = PhotoSizeMapper.from(uiImage.imageAssets?.thumbLarge480)?.url
                thumbnailUrl = PhotoSizeMapper.from(uiImage.imageAssets?.thumbLarge)?.url
                uploadDate =uiImage.addedDate
                uploadId = null
                uploadLegacyId = null
                vectorExtension = uiImage.imageAssets?.vectorEps?.format?.let { it.getName() }
                // This second assignment replaces the fixed single-entry channel list set earlier,
                // so the final channels are the image's own.
                channels = uiImage.channels
            }
        }
    }

    fun <SourceType : Photo, DestinationType: Image> from (source: SourceType?, destination : DestinationType) : DestinationType? {
        return source?.let { photo ->
            MediaMapper.from(photo, destination)?.apply {
                // substringAfter keeps only what follows the first P, so "P123" becomes "123". An
                // id with no P is returned whole.
                id = photo.id?.substringAfter("P")
                description = photo.description
                contributor = Contributor(id = photo.contributorId?.toString(), null)
                aspect = photo.aspect
                // A non-null vector extension wins, giving VECTOR even when isIllustration is
                // true. Otherwise illustration decides between ILLUSTRATION and PHOTO.
                imageType = if (photo.vectorExtension != null) ImageTypeEnum.VECTOR else if(photo.isIllustration) ImageTypeEnum.ILLUSTRATION else ImageTypeEnum.PHOTO
                isEditorial = photo.isEditorial
                isAdult = photo.isAdult
                isIllustration = photo.isIllustration
                hasModelRelease = photo.hasModelRelease
                hasPropertyRelease = photo.hasPropertyRelease
                categories = CategoryMapper.from(photo.categories, MediaTypeEnum.IMAGE)
                keywords = photo.keywords
                // The photo is passed as well so the thumbnails and preview can be rebuilt from
                // its own fields.
                imageAssets = PhotoAssetsMapper.from(photo.sizes, photo)
                status = MediaStatusEnumMapper.from(photo.status)
                addedDate = photo.uploadDate
                releases = photo.releases
                format = null
                // Null channels become an empty mutable list, so the image's channels are never
                // null.
                channels = photo.channels ?: mutableListOf()
            }
        }
    }

    @JvmStatic
    fun from (source: Image?): Photo? {
        // The destination starts with an empty id, the PHOTO type and no status. The generic
        // mapper then fills it from the image.
        return PhotoMapper.from(source, Photo("", type = MediaType2.PHOTO, status = null))
    }

    @JvmStatic
    fun from (source: Photo?): Image? {
        return PhotoMapper.from(source, Image())
    }

    /**
     * This follows the same per-element dispatch as the asset-details list mapper. Elements of any
     * other class are dropped, and the result is cast to DestinationType without a check.
     */
    @JvmStatic
    fun<SourceType, DestinationType> from(source: List<SourceType>?, inClass : Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull { element ->
            when (inClass) {
                Photo::class.java -> from(element as Photo)
                Image::class.java -> from(element as Image)
                else -> null
            }?.let {
                @Suppress("UNCHECKED_CAST")
                it as DestinationType
            }
        }
}
