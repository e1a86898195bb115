/*
 * Translates video size-format values between the UI enum and the API studio enum in both
 * directions, and null passes through unchanged. Kotlin picks the overload from the argument's
 * static type. Each `when` has no else branch, so adding a constant to either enum stops this file
 * compiling until the new value is mapped.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum as UiVideoSizeFormatTypeEnum

object VideoSizeFormatTypeEnumMapper {
    /**
     * JvmStatic makes this callable from Java without INSTANCE; a bare null literal is ambiguous
     * between the two overloads, so callers must pass a typed value.
     */
    @JvmStatic
    fun from(source: UiVideoSizeFormatTypeEnum?): VideoSizeFormatTypeEnum? {
        return when (source) {
            null -> null
            UiVideoSizeFormatTypeEnum.LOWRES_MPEG -> VideoSizeFormatTypeEnum.LOWRES_MPEG
            UiVideoSizeFormatTypeEnum.SD_MPEG -> VideoSizeFormatTypeEnum.SD_MPEG
            UiVideoSizeFormatTypeEnum.SD_ORIGINAL -> VideoSizeFormatTypeEnum.SD_ORIGINAL
            UiVideoSizeFormatTypeEnum.HD_MPEG -> VideoSizeFormatTypeEnum.HD_MPEG
            UiVideoSizeFormatTypeEnum.HD_ORIGINAL -> VideoSizeFormatTypeEnum.HD_ORIGINAL
            UiVideoSizeFormatTypeEnum.ULTRAHD4K_ORIGINAL -> VideoSizeFormatTypeEnum.ULTRA_HD4K_ORIGINAL
        }
    }

    @JvmStatic
    fun from(source: VideoSizeFormatTypeEnum?): UiVideoSizeFormatTypeEnum? {
        // A null result means either a null input or an API format the UI cannot show, and the
        // caller cannot tell these apart.
        return when (source) {
            null -> null
            VideoSizeFormatTypeEnum.LOWRES_MPEG -> UiVideoSizeFormatTypeEnum.LOWRES_MPEG
            VideoSizeFormatTypeEnum.SD_MPEG -> UiVideoSizeFormatTypeEnum.SD_MPEG
            VideoSizeFormatTypeEnum.SD_ORIGINAL -> UiVideoSizeFormatTypeEnum.SD_ORIGINAL
            VideoSizeFormatTypeEnum.HD_MPEG -> UiVideoSizeFormatTypeEnum.HD_MPEG
            VideoSizeFormatTypeEnum.HD_ORIGINAL -> UiVideoSizeFormatTypeEnum.HD_ORIGINAL
            VideoSizeFormatTypeEnum.ULTRA_HD4K_ORIGINAL -> UiVideoSizeFormatTypeEnum.ULTRAHD4K_ORIGINAL
            // These API formats have no UI counterpart
            VideoSizeFormatTypeEnum.ULTRA_HD4K_MPEG,
            VideoSizeFormatTypeEnum.LOWRES_ORIGINAL -> null
        }
    }
}
