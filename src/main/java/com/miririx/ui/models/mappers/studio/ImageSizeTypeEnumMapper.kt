/*
 * Converts image size type values between the API enum and the UI enum in both directions. Most
 * constants map by the same name, but API `HUGE` pairs with UI `LARGE`. The UI enum also has
 * thumbnail, mosaic, preview and original sizes with no API value, and these map to null. Going
 * API to UI to API returns the starting value, while going UI to API can lose information.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ImageSizeTypeEnum

object ImageSizeTypeEnumMapper {
    @JvmStatic
    fun from(source: ImageSizeTypeEnum?): com.miririx.ui.enums.ImageSizeTypeEnum? {
        source ?: return null

        return when (source) {
            ImageSizeTypeEnum.SMALL -> com.miririx.ui.enums.ImageSizeTypeEnum.SMALL
            ImageSizeTypeEnum.MEDIUM -> com.miririx.ui.enums.ImageSizeTypeEnum.MEDIUM
            // This is the one renamed pair; the reverse overload maps `LARGE` back to `HUGE`, so
            // the round trip holds.
            ImageSizeTypeEnum.HUGE -> com.miririx.ui.enums.ImageSizeTypeEnum.LARGE
            ImageSizeTypeEnum.SUPERSIZE -> com.miririx.ui.enums.ImageSizeTypeEnum.SUPERSIZE
            ImageSizeTypeEnum.VECTOR -> com.miririx.ui.enums.ImageSizeTypeEnum.VECTOR
        }
    }

    @JvmStatic
    fun from(source: com.miririx.ui.enums.ImageSizeTypeEnum?): ImageSizeTypeEnum? {
        // A null result here can mean either null input or a UI-only size, and callers cannot tell
        // which from the value alone.
        source ?: return null

        // Exhaustive `when` with no else branch: any new UI constant needs a branch here, either
        // an API value or null.
        return when (source) {
            com.miririx.ui.enums.ImageSizeTypeEnum.SMALL -> ImageSizeTypeEnum.SMALL
            com.miririx.ui.enums.ImageSizeTypeEnum.MEDIUM -> ImageSizeTypeEnum.MEDIUM
            com.miririx.ui.enums.ImageSizeTypeEnum.LARGE -> ImageSizeTypeEnum.HUGE
            com.miririx.ui.enums.ImageSizeTypeEnum.SUPERSIZE -> ImageSizeTypeEnum.SUPERSIZE
            com.miririx.ui.enums.ImageSizeTypeEnum.VECTOR -> ImageSizeTypeEnum.VECTOR

            // UI-only sizes have no API counterpart.
            com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_SMALL -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_LARGE -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_LARGE_480 -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.MOSAIC_250 -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.PREVIEW_450 -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.ORIGINAL -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.PREVIEW_1000 -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.MOSAIC_260 -> null
            com.miririx.ui.enums.ImageSizeTypeEnum.PREVIEW_600 -> null
        }
    }
}
