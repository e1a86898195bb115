/*
 * Converts product sizes between the UI and API models with two mirror-image functions and a list
 * helper. Both copy the same nine fields in the same order, sending size format, file format and
 * media type through their enum mappers.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.ProductSize

object ProductSizeMapper {

    @JvmStatic
    fun from(source: ProductSize?): com.miririx.api.studio.models.ProductSize? {
        // A null size maps to null rather than throwing.
        source ?: return null
        return com.miririx.api.studio.models.ProductSize(
            source.id,
            SizeFormatTypeEnumMapper.from(source.sizeFormat),
            source.name,
            FileTypeEnumMapper.from(source.format),
            source.shortName,
            source.dpi,
            source.minResolution,
            MediaTypeEnumMapper.from(source.mediaType),
            source.isPurchasable
        )
    }

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.ProductSize?): ProductSize? {
        source ?: return null
        return ProductSize(
            source.id,
            SizeFormatTypeEnumMapper.from(source.sizeFormat),
            source.name,
            FileTypeEnumMapper.from(source.format),
            source.shortName,
            source.dpi,
            source.minResolution,
            MediaTypeEnumMapper.from(source.mediaType),
            source.isPurchasable
        )
    }

    /**
     * Dispatches on inClass the same way ProductMapper's list helper does: UI sizes become API
     * sizes and API sizes become UI sizes. Any other class yields an empty list, because every
     * element maps to null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null
        return source.mapNotNull { from ->
            when (inClass) {
                ProductSize::class.java -> from((from as ProductSize))
                com.miririx.api.studio.models.ProductSize::class.java -> from(
                    (from as com.miririx.api.studio.models.ProductSize)
                )
                else -> null
            }
        } as List<DestinationType>
    }
}
