/*
 * Translates video file types between the UI and API studio enums with explicit branches, one
 * function per direction, passing null through as null.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.VideoFileTypeEnum

@Instrumented
object VideoFileTypeEnumMapper {

    @JvmStatic
    fun from(source: VideoFileTypeEnum?): com.miririx.api.studio.enums.VideoFileTypeEnum? {
        // Written as an exhaustive when expression with no else branch, so adding a constant to
        // the UI enum stops compilation until a branch is added here.
        return when(source) {
            null -> null
            VideoFileTypeEnum.MOV -> com.miririx.api.studio.enums.VideoFileTypeEnum.MOV
            VideoFileTypeEnum.MPEG -> com.miririx.api.studio.enums.VideoFileTypeEnum.MPEG
            VideoFileTypeEnum.MPG -> com.miririx.api.studio.enums.VideoFileTypeEnum.MPG
            VideoFileTypeEnum.MP4 -> com.miririx.api.studio.enums.VideoFileTypeEnum.MP4
            VideoFileTypeEnum.AVI -> com.miririx.api.studio.enums.VideoFileTypeEnum.AVI
        }
    }

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.VideoFileTypeEnum?): VideoFileTypeEnum? {
        // The same rule holds for the API enum: every constant needs its own branch.
        return when(source) {
            null -> null
            com.miririx.api.studio.enums.VideoFileTypeEnum.MOV -> VideoFileTypeEnum.MOV
            com.miririx.api.studio.enums.VideoFileTypeEnum.MPEG -> VideoFileTypeEnum.MPEG
            com.miririx.api.studio.enums.VideoFileTypeEnum.MPG -> VideoFileTypeEnum.MPEG
            com.miririx.api.studio.enums.VideoFileTypeEnum.MP4 -> VideoFileTypeEnum.MP4
            com.miririx.api.studio.enums.VideoFileTypeEnum.AVI -> VideoFileTypeEnum.AVI
        }
    }
}
