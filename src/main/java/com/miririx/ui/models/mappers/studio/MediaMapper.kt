/*
 * Converts media between the API interface and the UI model by checking the concrete type. Images
 * go to the image mapper and videos to the video mapper. Any other implementation, or null, gives
 * null. The list helpers apply the same conversion to each element and leave out the null results.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.Video
import com.miririx.ui.models.Media

object MediaMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.interfaces.Media?): Media? {
        // The type checks let ImageMapper and VideoMapper receive their own concrete types.
        return if (source is Image)
            ImageMapper.from(source)
        else if (source is Video)
            VideoMapper.from(source)
        else
            null
    }

    /**
     * mediaItem is a UI Media, so from(mediaItem) resolves to the UI-to-API overload below.
     */
    fun List<Media>.toApiList(): List<com.miririx.api.studio.interfaces.Media> {
        val mediaItems = mutableListOf<com.miririx.api.studio.interfaces.Media>()
        for (mediaItem in this) {
            from(mediaItem)?.let { mediaItems.add(it) }
        }
        return mediaItems
    }

    @JvmStatic
    fun from(source: Media?): com.miririx.api.studio.interfaces.Media? {
        return if (source is com.miririx.ui.models.Image)
            ImageMapper.from(source)
        else if (source is com.miririx.ui.models.Video)
            VideoMapper.from(source)
        else
            null
    }

    /**
     * A null list gives null. Images and videos are converted, other elements are dropped, and an
     * unrecognised inClass yields an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null)
            return null

        // The element type is picked by inClass, as it is not known at runtime
        val destination = mutableListOf<DestinationType>()
        for (item in source) {
            val result = when (inClass) {
                com.miririx.api.studio.interfaces.Media::class.java -> from(item as com.miririx.api.studio.interfaces.Media)
                Media::class.java -> from(item as Media)
                else -> null
            }
            result?.let { destination.add(it as DestinationType) }
        }

        return destination
    }
}
