/*
 * Builds the UI image-asset bundle from the API photo sizes plus the photo's own thumbnail and
 * preview fields. It also reduces that bundle back to the five file assets used by the API. File
 * assets go through PhotoAssetDetailsMapper, and thumbnails and preview go through
 * PhotoSizeMapper.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.Photo
import com.miririx.api.contributor.models.PhotoAssets
import com.miririx.api.contributor.models.ReviewedPhoto
import com.miririx.ui.models.ImageAssets
import com.miririx.ui.models.ImageSize

object PhotoAssetsMapper {
    @JvmStatic
    fun from(source: PhotoAssets?, photo: Photo?): ImageAssets? {
        return source?.let {
            // The positional nulls fill the slots after hugeJpg, after hugeTiff and at the end.
            // Thumbnails and preview come from photo rather than from source, so a null photo
            // leaves them to whatever PhotoSizeMapper returns for null. thumbLarge480 always
            // exists, with zero dimensions and only the photo's 480 URL.
            ImageAssets(
                smallJpg = PhotoAssetDetailsMapper.from(source.smallJpg),
                mediumJpg = PhotoAssetDetailsMapper.from(source.mediumJpg),
                hugeJpg = PhotoAssetDetailsMapper.from(source.hugeJpg),
                null,
                hugeTiff = PhotoAssetDetailsMapper.from(source.hugeTiff),
                null,
                vectorEps = PhotoAssetDetailsMapper.from(source.vectorEps),
                thumbSmall = PhotoSizeMapper.from(photo?.smallThumb),
                thumbLarge = PhotoSizeMapper.from(photo?.largeThumb),
                thumbLarge480 = ImageSize(0, 0, url = photo?.thumbnailUrl480),
                preview450 = PhotoSizeMapper.from(photo?.preview),
                null
            )
        }
    }

    /**
     * This builds the same bundle as the Photo overload, taking the thumbnail, preview and 480 URL
     * fields from a reviewed photo instead.
     */
    fun from(source: PhotoAssets?, photo: ReviewedPhoto?): ImageAssets? {
        return source?.let {
            ImageAssets(
                smallJpg = PhotoAssetDetailsMapper.from(source.smallJpg),
                mediumJpg = PhotoAssetDetailsMapper.from(source.mediumJpg),
                hugeJpg = PhotoAssetDetailsMapper.from(source.hugeJpg),
                null,
                hugeTiff = PhotoAssetDetailsMapper.from(source.hugeTiff),
                null,
                vectorEps = PhotoAssetDetailsMapper.from(source.vectorEps),
                thumbSmall = PhotoSizeMapper.from(photo?.smallThumb),
                thumbLarge = PhotoSizeMapper.from(photo?.largeThumb),
                thumbLarge480 = ImageSize(0, 0, url = photo?.thumbnailUrl480),
                preview450 = PhotoSizeMapper.from(photo?.preview),
                null
            )
        }
    }

    @JvmStatic
    fun from(source: ImageAssets?): PhotoAssets? {
        return source?.let {
            // Only the five file assets are carried back. The thumbnails, preview and unnamed
            // slots have no place in the API sizes.
            PhotoAssets(
                smallJpg = PhotoAssetDetailsMapper.from(source.smallJpg),
                mediumJpg = PhotoAssetDetailsMapper.from(source.mediumJpg),
                hugeJpg = PhotoAssetDetailsMapper.from(source.hugeJpg),
                hugeTiff = PhotoAssetDetailsMapper.from(source.hugeTiff),
                vectorEps = PhotoAssetDetailsMapper.from(source.vectorEps)
            )
        }
    }
}
