/*
 * Converts video size tiers one-to-one between the UI and public API enums, in both directions.
 */
package com.miririx.ui.models.mappers.publicv2

import app.core.PublicVideoSizeType
import com.miririx.ui.enums.VideoSizeTypeEnum

object VideoSizeTypeEnumMapper {

    @JvmStatic
    fun from(source: VideoSizeTypeEnum?): PublicVideoSizeType? =
            when (source) {
                // Null maps to null, and there is no else branch, so a constant added to either
                // enum stops compilation until it gets a branch.
                null -> null
                VideoSizeTypeEnum.LOWRES -> PublicVideoSizeType.LOWRES
                VideoSizeTypeEnum.SD -> PublicVideoSizeType.SD
                VideoSizeTypeEnum.HD -> PublicVideoSizeType.HD
                VideoSizeTypeEnum.HD4K -> PublicVideoSizeType.HD4K
            }

    /**
     * Each value maps back to the one it came from, so a round trip through the public type
     * returns the original.
     */
    @JvmStatic
    fun from(source: PublicVideoSizeType?): VideoSizeTypeEnum? =
            when (source) {
                null -> null
                PublicVideoSizeType.LOWRES -> VideoSizeTypeEnum.LOWRES
                PublicVideoSizeType.SD -> VideoSizeTypeEnum.SD
                PublicVideoSizeType.HD -> VideoSizeTypeEnum.HD
                PublicVideoSizeType.HD4K -> VideoSizeTypeEnum.HD4K
            }
}
