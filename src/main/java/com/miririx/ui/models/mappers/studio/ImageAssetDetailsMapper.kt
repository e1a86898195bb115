/*
 * Converts image rendition details between the studio API model and the UI ImageSizeDetails model,
 * singly or as lists. Toward the UI, strings become enums by case-insensitive name match and
 * missing numbers become zero. Toward the API, enums go back as strings, and sizeType and
 * isUncompressedTiff are not carried.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ImageSizeFormatTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.models.ImageAssetDetails
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.models.ImageSizeDetails

import java.util.Locale

object ImageAssetDetailsMapper {
    @JvmStatic
    fun from(source: ImageAssetDetails?): ImageSizeDetails? {
        if (source == null) {
            return null
        }
        // Case-insensitive name match, so a format of "jpeg" or "JPEG" both give JPEG; an unknown
        // string gives null rather than an error.
        val format = ImageFileTypeEnum.values().firstOrNull {it.name.equals(source.format, true)}
        val sizeType = ImageSizeTypeEnum.values().firstOrNull {it.name.equals(source.displayName?.lowercase(Locale.US) ?: "", true)}
        val sizeFormat =  ImageSizeFormatTypeEnum.values().firstOrNull {it.name.equals(source.name, true)}
        return ImageSizeDetails(
            height = source.height ?: 0,
            width = source.width ?: 0,
            fileSize = source.sizeInBytes ?: 0L,
            displayName = source.displayName,
            dpi = source.dpi ?: 0,
            format = format,
            isUncompressedTiff = source.format == ImageFileTypeEnum.TIFF.name.lowercase(Locale.US),
            sizeType = ImageSizeTypeEnumMapper.from(sizeType),
            sizeFormat = ImageSizeFormatTypeEnumMapper.from(sizeFormat)
        )
    }

    @JvmStatic
    fun from(source: ImageSizeDetails?): ImageAssetDetails? {
        if (source == null) {
            return null
        }
        return ImageAssetDetails(
            displayName = source.displayName,
            dpi = source.dpi,
            format = source.format?.name?.lowercase(Locale.US),
            height = source.height,
            name = source.sizeFormat?.name,
            sizeInBytes = source.fileSize,
            width = source.width
        )
    }

    // Maps each element in the direction given by inClass; elements that map to null are skipped.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        if (source == null) {
            return null
        }

        // Any other inClass drops every element and gives an empty list. The cast is unchecked, so
        // a mismatched DestinationType shows up only where the elements are used.
        return source.mapNotNull {
            when (inClass) {
                ImageSizeDetails::class.java -> from(it as ImageSizeDetails)
                ImageAssetDetails::class.java -> from(it as ImageAssetDetails)
                else -> null
            } as DestinationType?
        }
    }
}
