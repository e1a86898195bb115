package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.VideoPagination
import com.miririx.api.studio.models.VideoPagination as ApiVideoPagination

/**
 *   VideoPagination Mapper
 */
object VideoPaginationMapper {
    /**
     *   Convert this object from [ApiVideoPagination]
     */
    @JvmStatic
    fun from(source: ApiVideoPagination?): VideoPagination? =
        when (source) {
            // A null pagination maps to null instead of a default start and total.
            null -> null
            else -> VideoPagination(start = source.start, total = source.total)
        }

    /**
     *   Convert this object to [ApiVideoPagination]
     */
    @JvmStatic
    fun from(source: VideoPagination?): ApiVideoPagination? =
        when (source) {
            // Only start and total are copied in either direction.
            null -> null
            else -> ApiVideoPagination(start = source.start, total = source.total)
        }

    /**
     * This is a generic method to convert to different types.
     * It must be maintained with any class added; items of other types are skipped.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        when (source) {
            // A null list returns null; an empty list returns an empty list.
            null -> null
            else -> mutableListOf<DestinationType>().apply {
                source.forEach {
                    val result = when (inClass) {
                        // Only the two pagination classes are handled; any other inClass skips
                        // every item.
                        VideoPagination::class.java -> from(it as VideoPagination)
                        ApiVideoPagination::class.java -> from(it as ApiVideoPagination)
                        else -> null
                    }
                    // The cast to DestinationType is unchecked and cannot fail here, so a
                    // mismatched caller type surfaces later.
                    if (result != null) this.add(result as DestinationType)
                }
            }
        }
}
