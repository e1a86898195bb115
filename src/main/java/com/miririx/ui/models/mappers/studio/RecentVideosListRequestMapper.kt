/*
 * Converts recent-video list requests between the API and UI models. Language and include are
 * copied as they are, and the API's videoFields becomes the UI's fields and back.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.RecentMediaSourceTypeEnum
import com.miririx.ui.models.RecentVideoListRequest

object RecentVideosListRequestMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.RecentVideoListRequest?): RecentVideoListRequest? {
        source ?: return null
        // The type must have a counterpart with the same name. A null or unmatched type fails the
        // !! with a NullPointerException, so no request is returned.
        return RecentVideoListRequest(
            RecentMediaSourceTypeEnumMapper.from(source.type)!!,
            source.language,
            source.include,
            source.videoFields
        )
    }

    @JvmStatic
    fun from(source: RecentVideoListRequest?): com.miririx.api.studio.models.request.RecentVideoListRequest? {
        source ?: return null
        return com.miririx.api.studio.models.request.RecentVideoListRequest(
            RecentMediaSourceTypeEnumMapper.from(source.type)!!,
            source.language,
            source.include,
            source.fields
        )
    }
}
