/*
 * Converts a recommended-video list request between the api studio model and the ui model in both
 * directions, field by field. A null request maps to null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.RecommendedVideoListRequest

object RecommendedVideosListRequestMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.RecommendedVideoListRequest?): RecommendedVideoListRequest? {
        return source?.let {
            // The source type goes through RecommendedMediaSourceTypeEnumMapper, and !! throws a
            // NullPointerException when that mapping yields null.
            RecommendedVideoListRequest(
                RecommendedMediaSourceTypeEnumMapper.from(it.type)!!,
                it.country,
                it.language,
                it.include,
                it.videoFields
            )
        }
    }

    /**
     * In this direction the ui model's fields value fills the api model's fifth argument, the slot
     * videoFields fills above.
     */
    @JvmStatic
    fun from(source: RecommendedVideoListRequest?): com.miririx.api.studio.models.request.RecommendedVideoListRequest? {
        return source?.let {
            com.miririx.api.studio.models.request.RecommendedVideoListRequest(
                RecommendedMediaSourceTypeEnumMapper.from(it.type)!!,
                it.country,
                it.language,
                it.include,
                it.fields
            )
        }
    }
}
