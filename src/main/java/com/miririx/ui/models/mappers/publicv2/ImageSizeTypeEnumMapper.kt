/*
 * Converts image-size values in both directions between the UI ImageSizeTypeEnum and the core
 * ImageSizeType, pairing each constant with the one of the same name. The two from overloads
 * mirror each other over the same thirteen names, so a value sent through one and back through the
 * other comes out unchanged. A null input, or any value outside those thirteen, yields null rather
 * than throwing.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageSizeTypeEnum
import app.core.ImageSizeType

@Instrumented
object ImageSizeTypeEnumMapper {

    @JvmStatic
    fun from(source: ImageSizeTypeEnum?): ImageSizeType? {
        // Null falls through to the else branch, so from(null as ImageSizeTypeEnum?) returns null.
        return when (source) {
            ImageSizeTypeEnum.THUMB_SMALL -> ImageSizeType.THUMB_SMALL
            ImageSizeTypeEnum.THUMB_LARGE -> ImageSizeType.THUMB_LARGE
            ImageSizeTypeEnum.MOSAIC_250 -> ImageSizeType.MOSAIC_250
            ImageSizeTypeEnum.SMALL -> ImageSizeType.SMALL
            ImageSizeTypeEnum.MEDIUM -> ImageSizeType.MEDIUM
            ImageSizeTypeEnum.LARGE -> ImageSizeType.LARGE
            ImageSizeTypeEnum.PREVIEW_450 -> ImageSizeType.PREVIEW_450
            ImageSizeTypeEnum.ORIGINAL -> ImageSizeType.ORIGINAL
            ImageSizeTypeEnum.VECTOR -> ImageSizeType.VECTOR
            ImageSizeTypeEnum.SUPERSIZE -> ImageSizeType.SUPERSIZE
            ImageSizeTypeEnum.PREVIEW_1000 -> ImageSizeType.PREVIEW_1000
            ImageSizeTypeEnum.MOSAIC_260 -> ImageSizeType.MOSAIC_260
            ImageSizeTypeEnum.PREVIEW_600 -> ImageSizeType.PREVIEW_600
            else -> null
        }
    }

    /**
     * This list must stay in step with the one above: a name present on only one side maps one way
     * but becomes null on the way back.
     */
    @JvmStatic
    fun from(source: ImageSizeType?): ImageSizeTypeEnum? {
        return when (source) {
            ImageSizeType.THUMB_SMALL -> ImageSizeTypeEnum.THUMB_SMALL
            ImageSizeType.THUMB_LARGE -> ImageSizeTypeEnum.THUMB_LARGE
            ImageSizeType.MOSAIC_250 -> ImageSizeTypeEnum.MOSAIC_250
            ImageSizeType.SMALL -> ImageSizeTypeEnum.SMALL
            ImageSizeType.MEDIUM -> ImageSizeTypeEnum.MEDIUM
            ImageSizeType.LARGE -> ImageSizeTypeEnum.LARGE
            ImageSizeType.PREVIEW_450 -> ImageSizeTypeEnum.PREVIEW_450
            ImageSizeType.ORIGINAL -> ImageSizeTypeEnum.ORIGINAL
            ImageSizeType.VECTOR -> ImageSizeTypeEnum.VECTOR
            ImageSizeType.SUPERSIZE -> ImageSizeTypeEnum.SUPERSIZE
            ImageSizeType.PREVIEW_1000 -> ImageSizeTypeEnum.PREVIEW_1000
            ImageSizeType.MOSAIC_260 -> ImageSizeTypeEnum.MOSAIC_260
            ImageSizeType.PREVIEW_600 -> ImageSizeTypeEnum.PREVIEW_600
            else -> null
        }
    }
}
