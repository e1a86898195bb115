/*
 * Converts a preview image size (width, height and url) between the API and UI models, and null
 * maps to null. The list overload chooses the direction from the class token and leaves out any
 * element that converts to null. An unknown token yields an empty list.
 */
package com.miririx.ui.models.mappers.publicv2

import com.miririx.ui.models.ImageSize

/**
 * Maps [com.miririx.api.publicv2.models.ImageSize] into [ImageSize] and vice
 * versa.
 */
object ImageSizeMapper {

    @JvmStatic
    fun from(source: com.miririx.api.publicv2.models.ImageSize?): ImageSize? {
        source ?: return null

        // Width comes before height here, the reverse of the ImageSizeDetails constructors.
        return ImageSize(source.width,
                         source.height,
                         source.url)
    }

    @JvmStatic
    fun from(source: ImageSize?): com.miririx.api.publicv2.models.ImageSize? {
        source ?: return null

        return com.miririx.api.publicv2.models.ImageSize(source.width,
                                                              source.height,
                                                              source.url)
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?,
        inClass: Class<SourceType>): List<DestinationType>? {
        source ?: return null

        val list = mutableListOf<DestinationType>()

        for (item in source) {
            val converted = when {
                inClass == ImageSize::class.java -> from(item as ImageSize)
                inClass == com.miririx.api.publicv2.models.ImageSize::class.java -> from(
                    item as com.miririx.api.publicv2.models.ImageSize)
                else -> null
            }

            converted?.let {
                @Suppress("UNCHECKED_CAST")
                list.add(converted as DestinationType)
            }
        }

        return list
    }
}
