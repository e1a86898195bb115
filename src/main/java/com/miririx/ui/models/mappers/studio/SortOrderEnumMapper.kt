/*
 * Maps SortOrderEnum constants between the api and ui enum types by name, ignoring case. A list
 * helper picks the direction from the element class.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.SortOrderEnum

object SortOrderEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.SortOrderEnum?): SortOrderEnum? {
        return SortOrderEnum.values().find { e ->
            e.name.equals(source?.name, true)
        }
    }

    @JvmStatic
    fun from(source: SortOrderEnum?): com.miririx.api.studio.enums.SortOrderEnum? {
        return com.miririx.api.studio.enums.SortOrderEnum.values().find { e ->
            e.name.equals(source?.name, true)
        }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        // mapNotNull keeps list order but drops each element whose constant has no same-named
        // counterpart, so the output can be shorter than the input.
        return source?.mapNotNull { s ->
            val f = when (inClass) {
                SortOrderEnum::class.java -> from(s as SortOrderEnum)
                com.miririx.api.studio.enums.SortOrderEnum::class.java -> from(s as com.miririx.api.studio.enums.SortOrderEnum)
                else -> null
            }

            f?.let { it as DestinationType }
        }
    }
}
