/*
 * Converts the license media type enum between its API and UI forms by matching constant names,
 * ignoring case. The generic list overload uses inClass to choose the direction for each element.
 * A null input gives null, and so does a name with no counterpart in the other enum.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.LicenseMediaTypeEnum

object LicenseMediaTypeEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.LicenseMediaTypeEnum?): LicenseMediaTypeEnum? {
        // With a null source, source?.name is null and equals(null, true) is false for every
        // entry, so the result is null.
        return LicenseMediaTypeEnum.entries.firstOrNull { it.name.equals(source?.name, true) }
    }

    @JvmStatic
    fun from(source: LicenseMediaTypeEnum?): com.miririx.api.studio.enums.LicenseMediaTypeEnum? {
        return com.miririx.api.studio.enums.LicenseMediaTypeEnum.entries.firstOrNull { it.name.equals(source?.name, true) }
    }

    /**
     * A null list gives null. Elements that have no counterpart are dropped, and an unrecognised
     * inClass yields an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null)
            return null

        // The element type is picked by inClass, as it is not known at runtime
        val destination = mutableListOf<DestinationType>()
        for (item in source) {
            val result = when (inClass) {
                com.miririx.api.studio.enums.LicenseMediaTypeEnum::class.java -> from(item as com.miririx.api.studio.enums.LicenseMediaTypeEnum)
                LicenseMediaTypeEnum::class.java -> from(item as LicenseMediaTypeEnum)
                else -> null
            }
            result?.let { destination.add(it as DestinationType) }
        }

        return destination
    }
}
