package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterSortByEnum

/**
 * This interface is used to hold search parameters.
 */
interface FilterOptions : Parcelable {
    companion object{
        /**
         * Sort order used when none is chosen.
         */
        val DEFAULT_SORT: FilterSortByEnum = FilterSortByEnum.POPULAR

    }
    /**
     * A null list means no restriction on that field.
     */
    var contributor: MutableList<String>?
    var categories: MutableList<Category>?
    var excludeKeywords: MutableList<String>?
    var licenseType: FilterLicenseTypeEnum
    var sortBy: FilterSortByEnum
    var isModelReleased: Boolean?
    var model: MutableList<String>?

    fun isDefault(): Boolean?

    /**
     * This function returns a copy of the existing FilterOptions object with the same configuration
     *
     * @return FilterOptions
     */
    fun copyFilters(): FilterOptions
}
