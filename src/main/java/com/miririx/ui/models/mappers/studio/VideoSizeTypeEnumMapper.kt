/*
 * Maps the four video size tiers one-to-one between the UI enum and the API studio enum in both
 * directions, and returns null only for a null input. Each direction is an exhaustive `when` with
 * no else branch, so a constant added to either enum must be mapped here before the file compiles.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.VideoSizeTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum as UiVideoSizeTypeEnum

object VideoSizeTypeEnumMapper {
    @JvmStatic
    fun from(source: UiVideoSizeTypeEnum?): VideoSizeTypeEnum? {
        return when (source) {
            null -> null
            UiVideoSizeTypeEnum.LOWRES -> VideoSizeTypeEnum.LOWRES
            UiVideoSizeTypeEnum.SD -> VideoSizeTypeEnum.SD
            UiVideoSizeTypeEnum.HD -> VideoSizeTypeEnum.HD
            UiVideoSizeTypeEnum.HD4K -> VideoSizeTypeEnum.HD4K
        }
    }

    @JvmStatic
    fun from(source: VideoSizeTypeEnum?): UiVideoSizeTypeEnum? {
        return when (source) {
            null -> null
            VideoSizeTypeEnum.LOWRES -> UiVideoSizeTypeEnum.LOWRES
            VideoSizeTypeEnum.SD -> UiVideoSizeTypeEnum.SD
            VideoSizeTypeEnum.HD -> UiVideoSizeTypeEnum.HD
            VideoSizeTypeEnum.HD4K -> UiVideoSizeTypeEnum.HD4K
        }
    }
}
