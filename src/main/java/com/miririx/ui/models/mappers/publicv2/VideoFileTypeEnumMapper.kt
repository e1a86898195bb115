/*
 * Converts video file types between the UI enum and the public API enum in both directions,
 * passing null through as null.
 */
package com.miririx.ui.models.mappers.publicv2

import app.core.PublicVideoFileType
import com.miririx.ui.enums.VideoFileTypeEnum

object VideoFileTypeEnumMapper {

    @JvmStatic
    fun from(source: VideoFileTypeEnum?): PublicVideoFileType? =
            when (source) {
                null -> null
                VideoFileTypeEnum.MP4 -> PublicVideoFileType.MP4
                VideoFileTypeEnum.MOV -> PublicVideoFileType.MOV
                VideoFileTypeEnum.MPEG -> PublicVideoFileType.MPEG
                // MPG and MPEG both map to public MPEG, so a round trip turns MPG into MPEG.
                VideoFileTypeEnum.MPG -> PublicVideoFileType.MPEG
                // AVI has no public counterpart, so it yields null, the same as a null input.
                VideoFileTypeEnum.AVI -> null
            }

    @JvmStatic
    fun from(source: PublicVideoFileType?): VideoFileTypeEnum? =
            when (source) {
                null -> null
                PublicVideoFileType.MP4 -> VideoFileTypeEnum.MP4
                PublicVideoFileType.MOV -> VideoFileTypeEnum.MOV
                PublicVideoFileType.MPEG -> VideoFileTypeEnum.MPEG
            }
}
