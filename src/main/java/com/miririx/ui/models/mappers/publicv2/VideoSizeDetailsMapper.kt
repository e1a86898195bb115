/*
 * Builds the UI size-details model from the public API one, copying dimensions, file size, display
 * name, fps and licensability unchanged.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum
import com.miririx.ui.models.VideoSizeDetails

object VideoSizeDetailsMapper {

    fun com.miririx.api.publicv2.models.VideoSizeDetails.toUiModel(): com.miririx.ui.models.VideoSizeDetails {
        // Both enums are matched by constant name, so a null value, or one whose name has no UI
        // constant, becomes null instead of throwing.
        val videoFileTypeEnum = VideoFileTypeEnum.values().firstOrNull { e -> e.name == format?.name }
        val videoSizeFormatTypeEnum = VideoSizeTypeEnum.values().firstOrNull { e -> e.name == size?.name }

        return VideoSizeDetails(
            height = height,
            width = width,
            fileSize = fileSize,
            format = videoFileTypeEnum,
            resolution = videoSizeFormatTypeEnum,
            name = displayName,
            fps = fps,
            isLicensable = isLicensable
        )
    }
}
