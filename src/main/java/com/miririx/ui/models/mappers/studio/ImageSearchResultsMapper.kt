/*
 * Converts image search results between the API and UI models by mapping the media list through
 * ImageMapper and the pagination through ImagePaginationMapper. The API side nests pagination
 * inside ImagePaginationMeta, which is unwrapped on the way in and rebuilt on the way out.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.ImagePaginationMeta
import com.miririx.ui.models.ImageSearchResults
import com.miririx.api.studio.models.ImageSearchResults as ApiImageSearchResults
import com.miririx.ui.models.Image as ImageUi

object ImageSearchResultsMapper {
    @JvmStatic
    fun from(source: ApiImageSearchResults?): ImageSearchResults? {
        source ?: return null

        // The media list goes through the list overload, so null images are dropped and a null
        // list stays null.
        val media =
            ImageMapper.from<Image, ImageUi>(
                source = source.media,
                inClass = Image::class.java
            )

        // Pagination is null if either the outer meta or the inner pagination is missing.
        val pagination =
            ImagePaginationMapper.from(source.pagination?.pagination)

        return ImageSearchResults(
            media = media,
            pagination = pagination
        )
    }

    @JvmStatic
    fun from(source: ImageSearchResults?): ApiImageSearchResults? {
        source ?: return null

        val media =
            ImageMapper.from<ImageUi, Image>(
                source = source.media,
                inClass = ImageUi::class.java
            )

        // The wrapper is always created, even when the inner pagination maps to null.
        val pagination =
            ImagePaginationMeta(
                pagination = ImagePaginationMapper.from(source.pagination)
            )

        // Null UI media becomes an empty list on the API side.
        return ApiImageSearchResults(
            media = media.orEmpty(),
            pagination = pagination
        )
    }
}
