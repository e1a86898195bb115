/*
 * Converts content eligibility errors between the UI and API enums by matching getName() while
 * ignoring case. A list form chooses the direction by class token.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ContentEligibilityErrorEnum
import com.miririx.ui.enums.ContentEligibilityErrorEnum as UIContentEligibilityErrorEnum

object ContentEligibilityErrorEnumMapper {
    @JvmStatic
    fun from(source: UIContentEligibilityErrorEnum?): ContentEligibilityErrorEnum? {
        // Returns the first API constant whose name matches the source name, so a name with no
        // counterpart gives null.
        return ContentEligibilityErrorEnum.values()
                .find { it.getName().equals(source?.getName(), true) }
    }

    @JvmStatic
    fun from(
            source: ContentEligibilityErrorEnum?
    ): UIContentEligibilityErrorEnum? {
        return UIContentEligibilityErrorEnum.values()
                .find { it.getName().equals(source?.getName(), true) }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(
            source: List<SourceType>?,
            inClass: Class<SourceType>
    ): List<DestinationType>? {
        if (source == null) return null
        val dest = ArrayList<DestinationType>()
        for (item in source) {
            // Elements are cast to nullable types here, so a null element does not throw, and any
            // null result is skipped. An unknown token yields an empty list.
            var mapped: Any? = null
            when (inClass) {
                UIContentEligibilityErrorEnum::class.java -> mapped =
                        from(item as UIContentEligibilityErrorEnum?)
                ContentEligibilityErrorEnum::class.java -> mapped =
                        from(item as ContentEligibilityErrorEnum?)
            }
            if (mapped != null) dest.add(mapped as DestinationType)
        }
        return dest
    }
}
