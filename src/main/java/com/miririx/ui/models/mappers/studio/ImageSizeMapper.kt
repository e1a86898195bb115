/*
 * Copies image width, height and url between the API `ImageSize` model and the UI `ImageSize`
 * model, either one object at a time or over a list. The single-object overloads return null for
 * null input. The list overload picks the direction from the element class passed in.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.ImageSize

/**
 * Covers the unchecked `DestinationType` casts in the list overload, so the caller must choose a
 * `DestinationType` that matches the direction implied by `inClass`.
 */
@Suppress("UNCHECKED_CAST")
object ImageSizeMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.ImageSize?): ImageSize? {
        source ?: return null

        return source.toUiModel()
    }

    /**
     * Passes the three fields positionally, so the UI constructor's parameter order must stay
     * width, height, url.
     */
    fun com.miririx.api.studio.models.ImageSize.toUiModel(): ImageSize {
        return ImageSize(this.width, this.height, this.url)
    }

    @JvmStatic
    fun from(source: ImageSize?): com.miririx.api.studio.models.ImageSize? {
        source ?: return null

        return com.miririx.api.studio.models.ImageSize(
                width = source.width,
                height = source.height,
                url = source.url,
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(
            source: List<SourceType>?,
            inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null
        // Every element is cast to `inClass`, and `mapNotNull` drops null results, so passing a
        // class other than the two `ImageSize` types yields an empty list.
        return source.mapNotNull { instance ->
            when (inClass) {
                ImageSize::class.java -> from(instance as ImageSize) as DestinationType?
                com.miririx.api.studio.models.ImageSize::class.java -> from(instance as com.miririx.api.studio.models.ImageSize) as DestinationType?
                else -> null
            }
        }
    }
}
