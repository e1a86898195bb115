/*
 * Maps recent media source types between the API and UI enums by case-insensitive name. A null
 * input or an unmatched name gives null, which the request mappers turn into an exception through
 * !!.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.RecentMediaSourceTypeEnum

object RecentMediaSourceTypeEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.RecentMediaSourceTypeEnum?) =
        RecentMediaSourceTypeEnum.values().firstOrNull {
            it.name.equals(
                source?.name,
                true
            )
        }

    @JvmStatic
    fun from(source: RecentMediaSourceTypeEnum?) =
        com.miririx.api.studio.enums.RecentMediaSourceTypeEnum.values().firstOrNull {
            it.name.equals(source?.name, true)
        }
}
