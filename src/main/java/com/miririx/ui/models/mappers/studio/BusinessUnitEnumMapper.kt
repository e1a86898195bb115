/*
 * Converts business unit values between the UI and API enums by case-insensitive name matching, so
 * declaration order does not matter. The list overload dispatches on the element class and removes
 * unmatched results.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.BusinessUnitEnum

@Instrumented
object BusinessUnitEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.ui.enums.BusinessUnitEnum?): BusinessUnitEnum? {
        // A null source, or a name no API constant shares, gives null.
        return BusinessUnitEnum.values().find {
            it.getName().equals(source?.getName(), ignoreCase = true)
        }
    }

    @JvmStatic
    fun from(source: BusinessUnitEnum?): com.miririx.ui.enums.BusinessUnitEnum? {
        // Same lookup in the other direction, scanning the UI constants.
        return com.miririx.ui.enums.BusinessUnitEnum.values().find {
            it.getName().equals(source?.getName(), ignoreCase = true)
        }
    }

    /**
     * A null list returns null. Otherwise the result is a list, possibly empty.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        return source.map { item ->
            when (inClass) {
                com.miririx.ui.enums.BusinessUnitEnum::class.java -> from(item as com.miririx.ui.enums.BusinessUnitEnum)
                BusinessUnitEnum::class.java -> from(item as BusinessUnitEnum)
                else -> null
            } as DestinationType?
        }.mapNotNull { it }.toList()
    }
}
