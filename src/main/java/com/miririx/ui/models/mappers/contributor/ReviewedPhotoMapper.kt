/*
 * Converts reviewed-image records between the UI model ReviewedImage and the API model
 * ReviewedPhoto, in both directions. Each direction first lets MediaMapper copy the shared media
 * fields into a fresh target. It then overwrites or fills the photo-specific fields from the
 * source, passing size and thumbnail data to PhotoSizeMapper and PhotoAssetsMapper. The list
 * overload picks a direction from the class token and runs each element through the matching
 * single-item method.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.ReviewedPhoto
import com.miririx.ui.enums.ImageTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.MediaRejectionReason
import com.miririx.ui.models.ReviewedImage
import com.miririx.ui.models.mappers.common.CategoryMapper

@Instrumented
object ReviewedPhotoMapper {
    @JvmStatic
    fun from(source: ReviewedImage?): ReviewedPhoto? {
        if (source == null) {
            return null
        }

        // The let block runs only when MediaMapper yields a target; if MediaMapper returns null,
        // the result is null even for a non-null source.
        val convertedViaBase = MediaMapper.from(source, ReviewedPhoto())
        convertedViaBase?.let {
            // Photo ids carry a "P" prefix on the API side
            it.id = it.id?.let { photoId -> "P$photoId" }
            it.aspect = source.aspect
            it.categories = source.categories?.mapNotNull { it.id }?.toMutableList()
            it.cdnImage = null
            it.channels = listOf("shutterstock")
            it.contributorId = source.contributor?.id?.toLong()
            it.dependentUploadLegacyId = null
            it.description = source.description
            it.discipled = 1
            it.display1500 = null
            it.filename = null
            it.hasModelRelease = source.hasModelRelease
            it.hasPropertyRelease = source.hasPropertyRelease
            it.isAdult = source.isAdult
            it.isEditorial = source.isEditorial
            it.isIllustration = source.isIllustration
            it.keywords = source.keywords
            it.largeThumb = PhotoSizeMapper.from(source?.imageAssets?.thumbLarge)
            it.legacyId = null
            it.mediaId = source.id?.toLong()
            // Set whenever either release flag is true: hasModelRelease false with
            // hasPropertyRelease true still gives "model_released", and both false leave it null.
            it.modelReleaseInfo = if (source.hasModelRelease || source.hasPropertyRelease) "model_released" else null
            it.preview = PhotoSizeMapper.from(source?.imageAssets?.preview450)
            it.releases = source.releases
            it.sizes = PhotoAssetsMapper.from(source.imageAssets)
            it.smallThumb = PhotoSizeMapper.from(source?.imageAssets?.thumbSmall)
            it.status = MediaStatusEnumMapper.from(source.status)
            it.submitterNote = null
            // These two fields take only the url of the mapped size, one from the 480 large
            // thumbnail and one from the regular large thumbnail, which also backs largeThumb.
            it.thumbnailUrl480 = PhotoSizeMapper.from(source?.imageAssets?.thumbLarge480)?.url
            it.thumbnailUrl = PhotoSizeMapper.from(source?.imageAssets?.thumbLarge)?.url
            it.uploadDate = source.addedDate
            it.uploadId = null
            it.originalFilename = source.originalFileName
            it.uploadLegacyId = null
            // Only a present EPS asset gives a non-null extension, and the reverse mapping reads
            // that as a vector image.
            it.vectorExtension = source?.imageAssets?.vectorEps?.format?.name
            it.channels = source.channels
            it.rejectionReasons = MediaRejectionReasonMapper.from(source.rejectionReasons, MediaRejectionReason::class.java)
        }
        return convertedViaBase
    }

    @JvmStatic
    fun from(source: ReviewedPhoto?): ReviewedImage? {
        if (source == null) {
            return null
        }

        val convertedViaBase = MediaMapper.from(source, ReviewedImage())
        convertedViaBase?.let {
            // substringAfter keeps the text after the first "P", so "P123" becomes "123", while an
            // id with no "P" is kept whole.
            it.id = source.id?.substringAfter("P")
            it.description = source.description
            it.contributor = Contributor(source.contributorId?.toString(), null)
            it.aspect = source.aspect
            // Vector comes first, then illustration, then photo, so an item with a vector
            // extension that is also flagged as an illustration becomes VECTOR.
            it.imageType =
                if (source.vectorExtension != null) {
                    ImageTypeEnum.VECTOR
                } else if (source.isIllustration) {
                    ImageTypeEnum.ILLUSTRATION
                } else {
                    ImageTypeEnum.PHOTO
                }
            it.isEditorial = source.isEditorial
            it.isAdult = source.isAdult
            it.isIllustration = source.isIllustration
            it.hasModelRelease = source.hasModelRelease
            it.hasPropertyRelease = source.hasPropertyRelease
            it.categories = CategoryMapper.from(source.categories, MediaTypeEnum.IMAGE)
            it.keywords = source.keywords
            it.imageAssets = PhotoAssetsMapper.from(source.sizes, source)
            it.status = MediaStatusEnumMapper.from(source.status)
            it.addedDate = source.uploadDate
            it.releases = source.releases
            it.format = null
            it.uploadId = source.uploadId
            it.originalFileName = source.originalFilename
            // Null channels and null rejection reasons both become empty lists, so the UI model
            // gets non-null collections for these two fields.
            it.channels = source.channels ?: ArrayList()
            it.hadronStatusInfo = source.hadronStatusInfo?.toUiModel()
            it.rejectionReasons = MediaRejectionReasonMapper.from(
                source.rejectionReasons,
                com.miririx.api.contributor.models.MediaRejectionReason::class.java
            ) ?: emptyList()
        }
        return convertedViaBase
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) {
            return null
        }

        val list = ArrayList<DestinationType>()
        for (item in source) {
            val wrapper = when (inClass) {
                ReviewedPhoto::class.java -> {
                    from(item as ReviewedPhoto)
                }
                ReviewedImage::class.java -> {
                    from(item as ReviewedImage)
                }
                else -> {
                    null
                }
            }
            if (wrapper != null) {
                // The cast to DestinationType is unchecked, so the caller's declared result type
                // must match the direction that inClass chooses.
                list.add(wrapper as DestinationType)
            }
        }
        return list
    }
}
