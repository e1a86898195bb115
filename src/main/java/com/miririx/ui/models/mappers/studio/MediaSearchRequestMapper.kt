/*
 * Converts search requests between their API and UI forms by checking the concrete request type.
 * Image requests go to the image search request mapper and video requests to the video search
 * request mapper. Any other subtype, or null, gives null. The list overload uses inClass to choose
 * the direction for each element.
 */
package com.miririx.ui.models.mappers.studio

import app.core.ApiMediaSearchRequest
import app.core.MediaSearchRequest
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.api.studio.models.request.VideoSearchRequest

object MediaSearchRequestMapper {
    @JvmStatic
    fun from(source: ApiMediaSearchRequest?): MediaSearchRequest? {
        // The order of the checks matters only if a single object were both an image and a video
        // request; here the image branch would win.
        return if (source is ImageSearchRequest)
            ImageSearchRequestMapper.from(source)
        else if (source is VideoSearchRequest)
            VideoSearchRequestMapper.from(source)
        else
            null
    }

    @JvmStatic
    fun from(source: MediaSearchRequest?): ApiMediaSearchRequest? {
        return if (source is com.miririx.ui.models.ImageSearchRequest)
            ImageSearchRequestMapper.from(source)
        else if (source is com.miririx.ui.models.VideoSearchRequest)
            VideoSearchRequestMapper.from(source)
        else
            null
    }

    /**
     * A null list gives null. Requests that are neither image nor video are dropped, and an
     * inClass that matches neither base type gives an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null)
            return null

        // The element type is picked by inClass, as it is not known at runtime
        val destination = mutableListOf<DestinationType>()
        for (item in source) {
            val result = when (inClass) {
                ApiMediaSearchRequest::class.java -> from(item as ApiMediaSearchRequest)
                MediaSearchRequest::class.java -> from(item as MediaSearchRequest)
                else -> null
            }
            result?.let { destination.add(it as DestinationType) }
        }

        return destination
    }
}
