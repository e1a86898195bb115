/*
 * Translates between the UI image file type enum and the core image file type, mapping each
 * constant to its same-named counterpart. EPS, JPEG and TIFF are the only values matched; null or
 * any other value gives null.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.enums.ImageFileTypeEnum
import app.core.ImageFileType

/**
 * Maps [ImageFileType] into [ImageFileTypeEnum] and vice versa.
 */
object ImageFileTypeEnumMapper {

    @JvmStatic
    fun from(source: ImageFileTypeEnum?): ImageFileType? {
        return when (source) {
            ImageFileTypeEnum.EPS -> ImageFileType.EPS
            ImageFileTypeEnum.JPEG -> ImageFileType.JPEG
            ImageFileTypeEnum.TIFF -> ImageFileType.TIFF
            else -> null
        }
    }

    @JvmStatic
    fun from(source: ImageFileType?): ImageFileTypeEnum? {
        return when (source) {
            ImageFileType.EPS -> ImageFileTypeEnum.EPS
            ImageFileType.JPEG -> ImageFileTypeEnum.JPEG
            ImageFileType.TIFF -> ImageFileTypeEnum.TIFF
            else -> null
        }
    }
}
