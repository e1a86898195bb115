/*
 * Copies a reverse image search request between its api and ui models, passing the same four
 * values straight through. A list form picks the direction from the element class.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.ReverseImageSearchRequest

object ReverseImageSearchRequestMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.ReverseImageSearchRequest?): ReverseImageSearchRequest? {
        return source?.let {
            ReverseImageSearchRequest(
                it.imageFilePath,
                it.fileContents,
                it.page,
                it.perPage
            )
        }
    }

    @JvmStatic
    fun from(source: ReverseImageSearchRequest?): com.miririx.api.studio.models.request.ReverseImageSearchRequest? {
        return source?.let {
            com.miririx.api.studio.models.request.ReverseImageSearchRequest(
                it.imageFilePath,
                it.fileContents,
                it.page,
                it.perPage
            )
        }
    }

    /**
     * inClass must be one of the two request classes. Any other class makes every element map to
     * null, so a non-null list comes back empty, while a null list yields null.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.mapNotNull { s ->
            val f = when (inClass) {
                ReverseImageSearchRequest::class.java -> from(s as ReverseImageSearchRequest)
                com.miririx.api.studio.models.request.ReverseImageSearchRequest::class.java -> from(s as com.miririx.api.studio.models.request.ReverseImageSearchRequest)
                else -> null
            }

            // The cast to DestinationType is not checked at runtime because of erasure, so a wrong
            // destination type only shows up where the elements are used.
            f?.let { it as DestinationType }
        }
    }
}
