/*
 * Translates image file types between the UI and studio API enums. Both have the same three
 * constants, so either direction is one-to-one and a value survives a round trip.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ImageFileTypeEnum

object ImageFileTypeEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.ui.enums.ImageFileTypeEnum?): ImageFileTypeEnum? =
        when (source) {
            // Null passes through. With no else branch, a constant added to either enum stops
            // compilation until it is mapped.
            null -> null
            com.miririx.ui.enums.ImageFileTypeEnum.JPEG -> ImageFileTypeEnum.JPEG
            com.miririx.ui.enums.ImageFileTypeEnum.TIFF -> ImageFileTypeEnum.TIFF
            com.miririx.ui.enums.ImageFileTypeEnum.EPS -> ImageFileTypeEnum.EPS
        }

    @JvmStatic
    fun from(source: ImageFileTypeEnum?): com.miririx.ui.enums.ImageFileTypeEnum? =
        when (source) {
            null -> null
            ImageFileTypeEnum.JPEG -> com.miririx.ui.enums.ImageFileTypeEnum.JPEG
            ImageFileTypeEnum.TIFF -> com.miririx.ui.enums.ImageFileTypeEnum.TIFF
            ImageFileTypeEnum.EPS -> com.miririx.ui.enums.ImageFileTypeEnum.EPS
        }
}
