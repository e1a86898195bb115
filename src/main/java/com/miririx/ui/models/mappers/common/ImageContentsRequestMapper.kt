/*
 * Converts ImageContentsRequest between the UI model and the api common model in both directions.
 * Each conversion copies the image file path and translates the type through
 * ImageContentsTypeEnumMapper. A generic list overload picks the direction from a Class token.
 */
package com.miririx.ui.models.mappers.common

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.ImageContentsRequest

@Instrumented
object ImageContentsRequestMapper {
    @JvmStatic
    fun from(
        source: com.miririx.api.common.models.ImageContentsRequest?
    ): ImageContentsRequest? {
        source ?: return null
        // The !! throws when the type is null or has no constant of the same name in the other
        // enum.
        return ImageContentsRequest(
            ImageContentsTypeEnumMapper.from(source.type)!!,
            source.imageFilePath
        )
    }

    @JvmStatic
    fun from(
        source: ImageContentsRequest?
    ): com.miririx.api.common.models.ImageContentsRequest? {
        source ?: return null
        return com.miririx.api.common.models.ImageContentsRequest(
            ImageContentsTypeEnumMapper.from(source.type)!!,
            source.imageFilePath
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null
        var list = mutableListOf<DestinationType>()
        source.forEach {
            // inClass selects the overload; any other class yields null, which is dropped, so an
            // unsupported class gives an empty list rather than null.
            val destinationType = when (inClass) {
                ImageContentsRequest::class.java -> from(it as ImageContentsRequest)
                com.miririx.api.common.models.ImageContentsRequest::class.java -> from(it as com.miririx.api.common.models.ImageContentsRequest)
                else -> null
            }
            // The cast is unchecked because of type erasure, so a wrong DestinationType fails only
            // later, when an element is read as that type.
            @Suppress("UNCHECKED_CAST")
            if (destinationType != null) list.add(destinationType as DestinationType)
        }
        return list
    }

}
