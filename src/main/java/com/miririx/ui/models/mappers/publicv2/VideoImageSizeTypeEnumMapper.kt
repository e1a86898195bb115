/*
 * Converts the preview and thumb image size types between the UI and public API enums, in both
 * directions.
 */
package com.miririx.ui.models.mappers.publicv2

import app.core.PublicVideoImageSizeType
import com.miririx.ui.enums.VideoImageSizeTypeEnum

object VideoImageSizeTypeEnumMapper {

    /**
     * Any other value, including null, reaches the else branch and yields null; that else keeps
     * the when expression exhaustive.
     */
    @JvmStatic
    fun from(source: VideoImageSizeTypeEnum?): PublicVideoImageSizeType? =
        when (source) {
            VideoImageSizeTypeEnum.PREVIEW -> PublicVideoImageSizeType.PREVIEW
            VideoImageSizeTypeEnum.THUMB -> PublicVideoImageSizeType.THUMB
            else -> null
        }

    @JvmStatic
    fun from(source: PublicVideoImageSizeType?): VideoImageSizeTypeEnum? =
        when (source) {
            PublicVideoImageSizeType.THUMB -> VideoImageSizeTypeEnum.THUMB
            PublicVideoImageSizeType.PREVIEW -> VideoImageSizeTypeEnum.PREVIEW
            else -> null
        }
}
