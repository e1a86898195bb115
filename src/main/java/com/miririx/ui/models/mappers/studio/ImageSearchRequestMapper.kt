/*
 * Converts image search requests between the UI and API models. Query, language, country, paging
 * and flags are copied, and filter options are delegated to ImageFilterOptionsMapper. Because the
 * filter mapping converts category names by locale and drops UI-only size fields, a round trip
 * through the API can change the filter options.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.ImageSearchRequest
import com.miririx.api.studio.models.request.ImageSearchRequest as ApiImageSearchRequest

object ImageSearchRequestMapper {
    @JvmStatic
    fun from(source: ApiImageSearchRequest?): ImageSearchRequest? {
        source ?: return null

        // Converting filter options from the API sets measurement to PIXELS and can drop
        // unresolvable categories.
        val filterOptions =
            ImageFilterOptionsMapper.from(
                source = source.filterOptions
            )

        return ImageSearchRequest(
            query = source.query,
            language = source.language,
            country = source.country,
            filterOptions = filterOptions,
            page = source.page,
            perPage = source.perPage,
            detectQueryLanguage = source.detectQueryLanguage,
            recordActivity = source.recordActivity,
        )
    }

    /**
     * The filter options are converted back to the API form, with category names switched to US
     * names. A null filter stays null.
     */
    fun ImageSearchRequest.toApiModel(): ApiImageSearchRequest {
        val imageSearchRequest = ApiImageSearchRequest(
            query = query,
            language = language,
            country = country,
            filterOptions = ImageFilterOptionsMapper.from(filterOptions),
            page = page,
            perPage = perPage,
            detectQueryLanguage = detectQueryLanguage,
            recordActivity = recordActivity,
        )

        return imageSearchRequest
    }

    @JvmStatic
    fun from(source: ImageSearchRequest?): ApiImageSearchRequest? {
        // A null request maps to null. Otherwise this delegates to toApiModel.
        source ?: return null

        return source.toApiModel()
    }

    // Maps each element by the direction given in inClass; elements that map to null are skipped.
    @JvmStatic
    fun <SourceType : Any, DestinationType : Any> from(
        source: List<SourceType?>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        // An unrelated class gives an empty list rather than null.
        source ?: return null

        return source.mapNotNull {
            when (inClass) {
                ImageSearchRequest::class.java -> (from(it as ImageSearchRequest?) as DestinationType?)
                ApiImageSearchRequest::class.java -> (from(it as ApiImageSearchRequest?) as DestinationType?)
                else -> null
            }
        }
    }
}
