/*
 * Converts recommended-image list requests between the API and UI models. The source type and
 * activity type go through their name-based enum mappers, and country, language and include are
 * copied directly. imageFields on the API side pairs with fields on the UI side.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.RecentActivityTypeEnum
import com.miririx.ui.enums.RecommendedMediaSourceTypeEnum
import com.miririx.ui.models.RecommendedImageListRequest

object RecommendedImageListRequestMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.RecommendedImageListRequest?): RecommendedImageListRequest? {
        source ?: return null
        // Only the source type is asserted non-null; an activity type with no counterpart is
        // passed on as null.
        return RecommendedImageListRequest(
            RecommendedMediaSourceTypeEnumMapper.from(source.type)!!,
            RecentActivityTypeEnumMapper.from(source.activityType),
            source.country,
            source.language,
            source.include,
            source.imageFields
        )
    }

    @JvmStatic
    fun from(source: RecommendedImageListRequest?): com.miririx.api.studio.models.request.RecommendedImageListRequest? {
        source ?: return null
        return com.miririx.api.studio.models.request.RecommendedImageListRequest(
            RecommendedMediaSourceTypeEnumMapper.from(source.type)!!,
            RecentActivityTypeEnumMapper.from(source.activityType),
            source.country,
            source.language,
            source.include,
            source.fields
        )
    }
}
