/*
 * Routes a size format value to the image or video enum mapper by its runtime type. It converts
 * from the ui-side enums to SizeFormatTypeNamed, and from the api-side enums back to
 * SizeFormatType.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.ImageSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum

object SizeFormatTypeEnumMapper {
    @JvmStatic
    fun from(source: app.core.SizeFormatType?): app.core.SizeFormatTypeNamed? {
        return when (source) {
            is ImageSizeFormatTypeEnum -> ImageSizeFormatTypeEnumMapper.from(source)
            is VideoSizeFormatTypeEnum -> VideoSizeFormatTypeEnumMapper.from(source)
            // Null passes through, but any other implementation throws
            // UnsupportedOperationException rather than returning null.
            null -> null
            else -> throw UnsupportedOperationException("Unknown size format")
        }
    }

    @JvmStatic
    fun from(source: app.core.SizeFormatTypeNamed?): app.core.SizeFormatType? {
        return when (source) {
            is com.miririx.api.studio.enums.ImageSizeFormatTypeEnum -> ImageSizeFormatTypeEnumMapper.from(source)
            is com.miririx.api.studio.enums.VideoSizeFormatTypeEnum -> VideoSizeFormatTypeEnumMapper.from(source)
            null -> null
            else -> throw UnsupportedOperationException("Unknown size format")
        }
    }
}
