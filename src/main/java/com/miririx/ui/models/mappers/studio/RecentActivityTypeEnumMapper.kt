/*
 * Maps recent-activity types between the UI and API enums by comparing constant names while
 * ignoring case, so there is no per-constant table to keep updated. A null input, or a name with
 * no counterpart, gives null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.RecentActivityTypeEnum

object RecentActivityTypeEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.RecentActivityTypeEnum?) =
        RecentActivityTypeEnum.values().firstOrNull {
            it.name.equals(
                source?.name,
                true
            )
        }

    @JvmStatic
    fun from(source: RecentActivityTypeEnum?) =
        com.miririx.api.studio.enums.RecentActivityTypeEnum.values().firstOrNull {
            it.name.equals(
                source?.name,
                true
            )
        }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null
        // An element whose name has no counterpart maps to null and is dropped, so three inputs
        // with one unmatched give a two-item list. An inClass other than the two enum classes
        // gives an empty list.
        return source.mapNotNull { from ->
            when (inClass) {
                RecentActivityTypeEnum::class.java -> from(from as RecentActivityTypeEnum)
                com.miririx.api.studio.enums.RecentActivityTypeEnum::class.java -> from(
                    from as com.miririx.api.studio.enums.RecentActivityTypeEnum
                )
                else -> null
            }
        } as List<DestinationType>
    }
}
