/*
 * Converts a video search request between the UI and API models by copying query, language,
 * country, paging and the two flags by position, with the filter options going through
 * VideoFilterOptionsMapper. Both directions use the same argument order, so a new field must be
 * added to both constructors in step. The nullable overloads return null for null input, and the
 * list overload dispatches on the given class.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.VideoSearchRequest
import com.miririx.api.studio.models.request.VideoSearchRequest as ApiVideoSearchRequest

/**
 *   VideoSearchRequest Mapper
 */
object VideoSearchRequestMapper {
    /**
     *   Convert this object from [ApiVideoSearchRequest]
     */
    @JvmStatic
    fun from(source: ApiVideoSearchRequest?): VideoSearchRequest? =
        when (source) {
            // A null request gives null; any other request is rebuilt field by field.
            null -> null
            else -> VideoSearchRequest(
                source.query,
                source.language,
                source.country,
                VideoFilterOptionsMapper.from(source.filterOptions_2),
                source.page,
                source.perPage,
                source.detectQueryLanguage,
                source.recordActivity
            )
        }

    /**
     *   Convert this object to [ApiVideoSearchRequest]
     */
    fun toApiModel(request: VideoSearchRequest): ApiVideoSearchRequest =
        ApiVideoSearchRequest(
            request.query,
            request.language,
            request.country,
            VideoFilterOptionsMapper.from(request.filterOptions_2),
            request.page,
            request.perPage,
            request.detectQueryLanguage,
            request.recordActivity
        )

    /**
     *   To a [ApiVideoSearchRequest]
     */
    @JvmStatic
    fun from(source: VideoSearchRequest?): ApiVideoSearchRequest? =
        if (source != null) toApiModel(source) else null

    /**
     * This is a generic method to convert to different types.
     * It must be maintained with any class added; items of other types are skipped.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? =
        when (source) {
            // A null list gives null, and an unhandled class gives an empty list, because every
            // item then converts to null and is dropped.
            null -> null
            else -> mutableListOf<DestinationType>().apply {
                source.forEach {
                    // The branch is chosen once by inClass, so each item must be of that class or
                    // its cast throws ClassCastException.
                    val result = when (inClass) {
                        VideoSearchRequest::class.java -> from(it as VideoSearchRequest)
                        ApiVideoSearchRequest::class.java -> from(it as ApiVideoSearchRequest)
                        else -> null
                    }
                    // This is an unchecked cast under erasure, so the caller's DestinationType
                    // must be the opposite model.
                    if (result != null) this.add(result as DestinationType)
                }
            }
        }
}
