/*
 * Converts an image's set of renditions between the API and UI models. Each size goes through
 * ImageSizeDetailsMapper and the preview goes through ImageSizeMapper, and a null input gives
 * null. Both constructors take their arguments by position, so the order here must match each
 * model's parameter order.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ImageAssets

/**
 * Maps [com.miririx.api.publicv2.models.ImageAssets] into [ImageAssets] and vice versa.
 */
object ImageAssetsMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.ImageAssets?): ImageAssets? {
        source ?: return null

        // The UI constructor gets twelve arguments: seven converted size details, then four
        // positions that are always null in this direction, then the preview.
        return ImageAssets(ImageSizeDetailsMapper.from(source.smallJpg),
                           ImageSizeDetailsMapper.from(source.mediumJpg),
                           ImageSizeDetailsMapper.from(source.hugeJpg),
                           ImageSizeDetailsMapper.from(source.supersizeJpg),
                           ImageSizeDetailsMapper.from(source.hugeTiff),
                           ImageSizeDetailsMapper.from(source.supersizeTiff),
                           ImageSizeDetailsMapper.from(source.vectorEps),
                           null,
                           null,
                           null,
                           null,
                           ImageSizeMapper.from(source.preview1000))
    }

    @JvmStatic
    fun from(source: ImageAssets?): com.miririx.api.publicv2.models.ImageAssets? {
        source ?: return null

        // The API constructor gets only eight arguments, the seven size details and the preview.
        // Whatever the UI model holds in the four positions that are passed as null above is not
        // carried back.
        return com.miririx.api.publicv2.models.ImageAssets(ImageSizeDetailsMapper.from(source.smallJpg),
                                                                ImageSizeDetailsMapper.from(source.mediumJpg),
                                                                ImageSizeDetailsMapper.from(source.hugeJpg),
                                                                ImageSizeDetailsMapper.from(source.supersizeJpg),
                                                                ImageSizeDetailsMapper.from(source.hugeTiff),
                                                                ImageSizeDetailsMapper.from(source.supersizeTiff),
                                                                ImageSizeDetailsMapper.from(source.vectorEps),
                                                                ImageSizeMapper.from(
                                                                    source.preview1000)
        )
    }
}
