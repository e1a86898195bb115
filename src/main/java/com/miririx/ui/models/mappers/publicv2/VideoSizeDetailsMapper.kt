package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.models.VideoSizeDetails

object VideoSizeDetailsMapper {

    fun com.miririx.api.publicv2.models.VideoSizeDetails.toUiModel(): com.miririx.ui.models.VideoSizeDetails {
        // A missing format or id becomes -1 and the lookup takes the first enum entry with a
        // matching id; with no match the format is null.
        val videoFileTypeEnum = (format?.id ?: -1).let { VideoFileTypeEnum.values().firstOrNull { e -> e.id == it } }
        // Same lookup for size: a missing or unknown id leaves size null instead of throwing.
        val videoSizeFormatTypeEnum = (size?.id ?: -1).let { VideoSizeFormatTypeEnum.values().firstOrNull { e -> e.id == it } }

        return VideoSizeDetails(
            height = height,
            width = width,
            fileSize = fileSize,
            format = videoFileTypeEnum,
            size = videoSizeFormatTypeEnum,
            name = displayName,
            fps = fps,
            isLicensable = isLicensable
        )
    }
}
