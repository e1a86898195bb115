/*
 * Converts activity tracking values between the API enum and the UI enum by matching constant
 * names case-insensitively, not by ordinal, so the two enums may declare their constants in
 * different orders. The list overload picks the direction from the element class the caller passes
 * and drops elements that have no counterpart.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ActivityTrackingEnum

@Instrumented
object ActivityTrackingEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.ActivityTrackingEnum?): ActivityTrackingEnum? {
        // Every UI constant is scanned. A null source or a name with no match gives null.
        return ActivityTrackingEnum.values().find {
            it.getName().equals(source?.getName(), ignoreCase = true)
        }
    }

    @JvmStatic
    fun from(source: ActivityTrackingEnum?): com.miririx.api.studio.enums.ActivityTrackingEnum? {
        return com.miririx.api.studio.enums.ActivityTrackingEnum.values().find {
            it.getName().equals(source?.getName(), ignoreCase = true)
        }
    }

    /**
     * Only a null list returns null. An unrecognised inClass maps every element to null, and
     * mapNotNull then leaves an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        return source.map { item ->
            when (inClass) {
                ActivityTrackingEnum::class.java -> from(item as ActivityTrackingEnum)
                com.miririx.api.studio.enums.ActivityTrackingEnum::class.java -> from(item as com.miririx.api.studio.enums.ActivityTrackingEnum)
                else -> null
            } as DestinationType?
        }.mapNotNull { it }.toList()
    }
}
