/*
 * Converts one video size between the API and UI models, with resolution and file format going
 * through their enum mappers. The two constructors take height and width in opposite orders, so
 * the positional arguments must be checked whenever either constructor changes.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.VideoSizeFormatTypeEnum
import com.miririx.api.studio.models.VideoSize
import com.miririx.ui.models.VideoSizeDetails

/**
 *   VideoSizeDetails Mapper
 */
object VideoSizeDetailsMapper {

    /**
     *   From a [VideoSize] to this object
     */
    @JvmStatic
    fun from(source: VideoSize?): VideoSizeDetails? =
        when (source) {
            // fps defaults to 0f when absent. The size format type is the first enum value whose
            // name matches the size name, ignoring case, or null when none matches.
            null -> null
            else -> VideoSizeDetails(
                source.height,
                source.width,
                source.fileSize,
                source.name,
                source.internalName,
                source.displayName,
                VideoSizeTypeEnumMapper.from(source.resolution),
                source.fps?.toFloat() ?: 0f,
                VideoFileTypeEnumMapper.from(source.format),
                // Size format looked up by name, ignoring case
                VideoSizeFormatTypeEnumMapper.from(
                    VideoSizeFormatTypeEnum.values().firstOrNull { it.getName().equals(source.name, ignoreCase = true) }
                ),
                true
            )
        }

    /**
     *   From this object to a [VideoSize]
     */
    @JvmStatic
    fun from(source: VideoSizeDetails?): VideoSize? =
        when (source) {
            // fps is written back as a float string, so a UI fps of 30f becomes "30.0". The size
            // format type and the final boolean are not carried back.
            null -> null
            else -> VideoSize(
                source.name,
                source.internalName,
                source.displayName,
                VideoSizeTypeEnumMapper.from(source.resolution),
                source.width,
                source.height,
                0,
                source.fps.toString(),
                VideoFileTypeEnumMapper.from(source.format),
                source.fileSize
            )
        }
}
