/*
 * Copies width, height and url between the API photo size and the UI image size in both
 * directions, for one object or a whole list. Null input gives null, and the list form picks its
 * direction from the element class passed in.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.api.contributor.models.PhotoSize
import com.miririx.ui.models.ImageSize

object PhotoSizeMapper {

    @JvmStatic
    fun from(source: PhotoSize?): ImageSize? =
        source?.let { ImageSize(it.width, it.height, it.url) }

    @JvmStatic
    fun from(source: ImageSize?): PhotoSize? = source?.let { PhotoSize(it.width, it.height, it.url) }

    // Converts each element based on inClass; elements that map to null are dropped
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        source?.mapNotNull { photoSize ->
            when (inClass) {
                // Only an exact class match is converted, so a subclass or any other class falls
                // to else and its elements are dropped.
                ImageSize::class.java -> from(photoSize as ImageSize)
                PhotoSize::class.java -> from(photoSize as PhotoSize)
                else -> null
            } as DestinationType?
        }
}
