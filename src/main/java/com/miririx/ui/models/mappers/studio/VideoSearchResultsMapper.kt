/*
 * Converts video search results between the API and UI models, passing the media list to
 * VideoMapper's list overload and the pagination to VideoPaginationMapper. In this file the
 * imported Video and VideoPagination are the API types, and the UI types are named in full.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.VideoPagination
import com.miririx.api.studio.models.VideoPaginationMeta
import com.miririx.ui.models.VideoSearchResults
import com.miririx.api.studio.models.VideoSearchResults as ApiVideoSearchResults

/**
 *   VideoSearchResults Mapper
 */
object VideoSearchResultsMapper {
    /**
     *   Convert this object from [ApiVideoSearchResults]
     */
    @JvmStatic
    fun from(source: ApiVideoSearchResults?): VideoSearchResults? =
        when (source) {
            // The pagination is read from inside the API pagination meta and cast to the API
            // pagination type; a missing meta or a missing pagination gives a null UI pagination.
            null -> null
            else -> VideoSearchResults(
                VideoMapper.from(source.media, Video::class.java),
                VideoPaginationMapper.from(source.pagination?.pagination as VideoPagination?)
            )
        }

    /**
     *   Convert this object to [ApiVideoSearchResults]
     */
    @JvmStatic
    fun from(source: VideoSearchResults?): ApiVideoSearchResults? =
        when (source) {
            // The pagination meta is always created, even when the UI pagination is null, so a
            // result built here never has a null meta.
            null -> null
            else -> ApiVideoSearchResults(
                VideoMapper.from(source.media, com.miririx.ui.models.Video::class.java),
                VideoPaginationMeta(VideoPaginationMapper.from(source.pagination))
            )
        }

    /**
     * This is a generic method to convert to different types.
     * It must be maintained with any class added; items of other types are skipped.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        when (source) {
            // Null stays null, an unhandled class gives an empty list, and null results are
            // dropped, as in the other list overloads.
            null -> null
            else -> mutableListOf<DestinationType>().apply {
                source.forEach {
                    val result = when (inClass) {
                        VideoSearchResults::class.java -> from(it as VideoSearchResults)
                        ApiVideoSearchResults::class.java -> from(it as ApiVideoSearchResults)
                        else -> null
                    }
                    if (result != null) this.add(result as DestinationType)
                }
            }
        }
}
