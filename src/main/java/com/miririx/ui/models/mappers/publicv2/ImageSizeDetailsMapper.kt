/*
 * Converts the details of one image rendition between the API and UI models: dimensions, file
 * size, display name, dpi, file format, whether it can be licensed, and size class. The format and
 * the size class go through the enum mappers, so an unrecognised value becomes null instead of
 * stopping the conversion. Arguments are passed by position in the same order in both directions.
 * The list overload converts each element according to the class token and leaves out elements
 * that convert to null.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ImageSizeDetails

/**
 * Maps [com.miririx.api.publicv2.models.ImageSizeDetails] into [ImageSizeDetails] and vice
 * versa.
 */
object ImageSizeDetailsMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.ImageSizeDetails?): ImageSizeDetails? {
        source ?: return null

        // Height comes before width in both constructors, while ImageSizeMapper passes width
        // first.
        return ImageSizeDetails(source.height,
                                source.width,
                                source.fileSize,
                                source.displayName,
                                source.dpi,
                                ImageFileTypeEnumMapper.from(source.format),
                                source.isLicensable,
                                ImageSizeTypeEnumMapper.from(source.size))
    }

    @JvmStatic
    fun from(source: ImageSizeDetails?): com.miririx.api.publicv2.models.ImageSizeDetails? {
        source ?: return null

        return com.miririx.api.publicv2.models.ImageSizeDetails(source.height,
                                                                     source.width,
                                                                     source.fileSize,
                                                                     source.displayName,
                                                                     source.dpi,
                                                                     ImageFileTypeEnumMapper.from(
                                                                             source.format),
                                                                     source.isLicensable,
                                                                     ImageSizeTypeEnumMapper.from(
                                                                             source.size)
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?,
        inClass: Class<SourceType>): List<DestinationType>? {
        source ?: return null

        val list = mutableListOf<DestinationType>()

        for (item in source) {
            // With an unsupported class token every item converts to null, so the result is an
            // empty list rather than null. A null list gives null.
            val converted = when {
                inClass == ImageSizeDetails::class.java -> from(item as ImageSizeDetails)
                inClass == com.miririx.api.publicv2.models.ImageSizeDetails::class.java -> from(
                    item as com.miririx.api.publicv2.models.ImageSizeDetails)
                else -> null
            }

            // Only non-null conversions are added, so the output can be shorter than the input.
            converted?.let {
                @Suppress("UNCHECKED_CAST")
                list.add(converted as DestinationType)
            }
        }

        return list
    }
}
