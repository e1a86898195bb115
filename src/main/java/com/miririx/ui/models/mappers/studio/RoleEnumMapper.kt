/*
 * Converts RoleEnum between the ui and api enum types by case-insensitive name match, one value at
 * a time or over a list.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.RoleEnum

object RoleEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.ui.enums.RoleEnum?): RoleEnum? {
        // A constant whose name differs from an api constant only in letter case still finds that
        // constant. If no constant has the name, the result is null.
        return RoleEnum.values().find { e ->
            e.name.equals(source?.name, true)
        }
    }

    @JvmStatic
    fun from(source: RoleEnum?): com.miririx.ui.enums.RoleEnum? {
        return com.miririx.ui.enums.RoleEnum.values().find { e ->
            e.name.equals(source?.name, true)
        }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.mapNotNull { s ->
            val f = when (inClass) {
                com.miririx.ui.enums.RoleEnum::class.java -> from(s as com.miririx.ui.enums.RoleEnum)
                RoleEnum::class.java -> from(s as RoleEnum)
                else -> null
            }

            f?.let { it as DestinationType }
        }
    }
}
