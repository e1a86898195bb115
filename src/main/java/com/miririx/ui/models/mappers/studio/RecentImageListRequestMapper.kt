/*
 * Converts recent-image list requests between the API and UI models. Language and include are
 * copied directly, and imageFields is renamed to fields and back.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.RecentMediaSourceTypeEnum
import com.miririx.ui.models.RecentImageListRequest

object RecentImageListRequestMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.RecentImageListRequest?): RecentImageListRequest? {
        source ?: return null
        // The non-null assertion means a null type, or a type whose name has no counterpart in the
        // other enum, throws NullPointerException instead of producing a request.
        return RecentImageListRequest(
            RecentMediaSourceTypeEnumMapper.from(source.type)!!,
            source.language,
            source.include,
            source.imageFields
        )
    }

    @JvmStatic
    fun from(source: RecentImageListRequest?): com.miririx.api.studio.models.request.RecentImageListRequest? {
        source ?: return null
        return com.miririx.api.studio.models.request.RecentImageListRequest(
            RecentMediaSourceTypeEnumMapper.from(source.type)!!,
            source.language,
            source.include,
            source.fields
        )
    }
}
