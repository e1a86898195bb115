/*
 * Builds the UI ImageAssets from the studio API assets by mapping each of the five renditions with
 * ImageAssetDetailsMapper, and adds two preview sizes taken from a separate Image. The reverse
 * direction rebuilds only the five renditions, so the previews are not sent back.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.Image
import com.miririx.ui.models.ImageAssets

object ImageAssetsMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.ImageAssets?, image: Image?): ImageAssets? {
        if(source == null) {
            return null
        }

        val sizeSmallJpg = ImageAssetDetailsMapper.from(source.smallJpg)
        val sizeMediumJpg = ImageAssetDetailsMapper.from(source.mediumJpg)
        val sizeHugeJpg = ImageAssetDetailsMapper.from(source.hugeJpg)
        val sizeTiff = ImageAssetDetailsMapper.from(source.hugeTiff)
        val sizeEps = ImageAssetDetailsMapper.from(source.vectorEps)
        // With a null image or displays, the safe calls pass null to ImageSizeMapper; a null
        // source has already returned null whatever the image is.
        val previewFor600Ppi = ImageSizeMapper.from(image?.displays?.preview600)
        val previewFor1500Ppi = ImageSizeMapper.from(image?.displays?.preview1500)

        return ImageAssets(
            smallJpg = sizeSmallJpg,
            mediumJpg = sizeMediumJpg,
            hugeJpg = sizeHugeJpg,
            hugeTiff = sizeTiff,
            vectorEps = sizeEps,
            previewFor600Ppi = previewFor600Ppi,
            previewFor1500Ppi = previewFor1500Ppi
        )
    }

    @JvmStatic
    fun from(source: ImageAssets?): com.miririx.api.studio.models.ImageAssets? {
        if (source == null) {
            return null
        }

        // Each rendition that is null in the UI model stays null here.
        return com.miririx.api.studio.models.ImageAssets(
            smallJpg = ImageAssetDetailsMapper.from(source.smallJpg),
            mediumJpg = ImageAssetDetailsMapper.from(source.mediumJpg),
            hugeJpg = ImageAssetDetailsMapper.from(source.hugeJpg),
            hugeTiff = ImageAssetDetailsMapper.from(source.hugeTiff),
            vectorEps = ImageAssetDetailsMapper.from(source.vectorEps),
        )
    }
}
