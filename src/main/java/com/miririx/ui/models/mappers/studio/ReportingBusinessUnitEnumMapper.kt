/*
 * Translates ReportingBusinessUnitEnum between the ui and api enum types by matching constant
 * names without regard to case. It works on one value or on a list whose direction is chosen by a
 * Class argument.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ReportingBusinessUnitEnum

object ReportingBusinessUnitEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.ui.enums.ReportingBusinessUnitEnum?): ReportingBusinessUnitEnum? {
        // A null source, or a name with no counterpart, leaves find without a match, so the result
        // is null.
        return ReportingBusinessUnitEnum.values().find { e ->
            e.name.equals(source?.name, true)
        }
    }

    @JvmStatic
    fun from(source: ReportingBusinessUnitEnum?): com.miririx.ui.enums.ReportingBusinessUnitEnum? {
        return com.miririx.ui.enums.ReportingBusinessUnitEnum.values().find { e ->
            e.name.equals(source?.name, true)
        }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        // A null list gives null, and elements that map to null are dropped.
        return source?.mapNotNull { s ->
            val f = when (inClass) {
                com.miririx.ui.enums.ReportingBusinessUnitEnum::class.java -> from(s as com.miririx.ui.enums.ReportingBusinessUnitEnum)
                ReportingBusinessUnitEnum::class.java -> from(s as ReportingBusinessUnitEnum)
                else -> null
            }

            f?.let { it as DestinationType }
        }
    }
}
