/*
 * Dispatches a size type value by its runtime class to the image or video enum mapper. It turns ui
 * enums into SizeTypeNamed and api enums back into SizeType.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum

object SizeTypeEnumMapper {
    @JvmStatic
    fun from(source: app.core.SizeType?): app.core.SizeTypeNamed? {
        // Unlike the size format mapper, null and unrecognised implementations both fall to else
        // and give null instead of throwing.
        return when (source) {
            is ImageSizeTypeEnum -> (source)?.let {  ImageSizeTypeEnumMapper.from(it) }
            is VideoSizeTypeEnum -> (source)?.let { VideoSizeTypeEnumMapper.from(it) }
            else -> null
        }
    }

    fun app.core.SizeType.toApiEnum(): app.core.SizeTypeNamed? {
        return when (this) {
            is ImageSizeTypeEnum -> (this)?.let {  ImageSizeTypeEnumMapper.from(it) }
            is VideoSizeTypeEnum -> (this)?.let { VideoSizeTypeEnumMapper.from(it) }
            else -> null
        }
    }

    @JvmStatic
    fun from(source: app.core.SizeTypeNamed?): app.core.SizeType? {
        return when (source) {
            is com.miririx.api.studio.enums.ImageSizeTypeEnum -> ImageSizeTypeEnumMapper.from(source)
            is com.miririx.api.studio.enums.VideoSizeTypeEnum -> VideoSizeTypeEnumMapper.from(source)
            else -> null
        }
    }
}
