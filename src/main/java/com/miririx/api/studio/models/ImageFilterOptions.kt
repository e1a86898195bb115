/*
 * Holds image search filter choices as a mutable data class built on FilterOptions, where several
 * fields override members of that base. The companion's isDefault tells whether a set of options
 * differs from a freshly constructed one.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.AgeEnum
import com.miririx.api.studio.enums.EthnicityEnum
import com.miririx.api.studio.enums.FilterColorEnum
import com.miririx.api.studio.enums.FilterGenderEnum
import com.miririx.api.studio.enums.FilterImageTypeEnum
import com.miririx.api.studio.enums.FilterLicenseTypeEnum
import com.miririx.api.studio.enums.FilterOrientationEnum
import com.miririx.api.studio.enums.FilterSortByEnum

@Instrumented
data class ImageFilterOptions (
    override var categories: List<String>? = null,
    var color: FilterColorEnum? = null,
    override var contributor: List<String>? = null,
    var contributorCountries: List<String>? = null,
    override var excludeKeywords: List<String>? = null,
    var imageType: List<FilterImageTypeEnum>? = null,
    override var isModelReleased: Boolean? = null,
    var isSafeSearch: Boolean = true,
    override var licenseType: FilterLicenseTypeEnum? = null,
    var minHeightPx: Int? = null,
    var minWidthPx: Int? = null,
    var model: List<String>? = null,
    var orientation: FilterOrientationEnum? = null,
    var peopleAge: AgeEnum? = null,
    var peopleEthnicity: EthnicityEnum? = null,
    var peopleGender: FilterGenderEnum? = null,
    var peopleNumber: Int? = null,
    override var sortBy: FilterSortByEnum? = FilterSortByEnum.POPULAR,
) : FilterOptions() {
    @Instrumented
    companion object {
        @JvmStatic
        fun isDefault(filterOptions: ImageFilterOptions?): Boolean {
            // A fresh instance has isSafeSearch true, sortBy POPULAR, and every other field null.
            val options = ImageFilterOptions()
            // A null argument counts as default. Data-class equality compares every constructor
            // property, so setting isSafeSearch to false, or sortBy to null, makes the options
            // non-default.
            return if (filterOptions == null || filterOptions == options) true else false
        }
    }
}
