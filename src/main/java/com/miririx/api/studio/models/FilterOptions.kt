/*
 * Base for filter settings that compares instances by value across all six open properties, and
 * ignores the concrete subclass when doing so.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.FilterLicenseTypeEnum
import com.miririx.api.studio.enums.FilterSortByEnum

@Instrumented
abstract class FilterOptions() {
    open var categories: List<String>? = null
    open var contributor: List<String>? = null
    open var excludeKeywords: List<String>? = null
    open var isModelReleased: Boolean? = null
    open var licenseType: FilterLicenseTypeEnum? = null
    open var sortBy: FilterSortByEnum? = null

    /**
     * Lists compare element by element, so their order matters, and two null fields count as
     * equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FilterOptions) return false

        if (categories != o.categories) return false
        if (contributor != o.contributor) return false
        if (excludeKeywords != o.excludeKeywords) return false
        if (isModelReleased != o.isModelReleased) return false
        if (licenseType != o.licenseType) return false
        return sortBy == o.sortBy
    }

    /**
     * Combines the fields in the same order as equals, using the 31 multiplier. A null field adds
     * 0, so options with every field null hash to 0.
     */
    override fun hashCode(): Int {
        var result = categories?.hashCode() ?: 0
        result = 31 * result + (contributor?.hashCode() ?: 0)
        result = 31 * result + (excludeKeywords?.hashCode() ?: 0)
        result = 31 * result + (isModelReleased?.hashCode() ?: 0)
        result = 31 * result + (licenseType?.hashCode() ?: 0)
        result = 31 * result + (sortBy?.hashCode() ?: 0)
        return result
    }
}
