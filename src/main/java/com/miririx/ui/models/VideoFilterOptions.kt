/*
 * Holds one video search's filter choices as a parcelable data class behind the FilterOptions
 * interface, where null means unset and sortBy starts at FilterOptions.DEFAULT_SORT. Id getters
 * turn the chosen enums into ints, and the default checks compare against a fresh instance.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.FilterFpsEnum
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterResolutionEnum
import com.miririx.ui.enums.FilterSortByEnum
import kotlinx.parcelize.Parcelize

/**
 * Centralised filter aggregation
 */
@Parcelize
data class VideoFilterOptions(
    override var categories: List<Category>? = null,
    override var contributor: List<String>? = null,
    var contributorName: String? = null,
    var duration: Range? = null,
    override var excludeKeywords: List<String>? = null,
    var fps: FilterFpsEnum? = null,
    override var isModelReleased: Boolean? = null,
    override var licenseType: FilterLicenseTypeEnum? = null,
    override var model: List<String>? = null,
    var resolution: FilterResolutionEnum? = null,
    override var sortBy: FilterSortByEnum? = FilterOptions.DEFAULT_SORT
) : Parcelable, FilterOptions {

    fun getFpsTypeId(): Int {
        // Yields the enum's id, or -1 when no fps is chosen.
        return fps?.let { it.id } ?: -1
    }

    fun getLicenseTypeId() : Int {
        return licenseType?.let { it.id } ?: -1
    }

    fun getResolutionTypeId() : Int {
        return resolution?.let { it.id } ?: -1
    }

    fun getSortById() : Int {
        // sortBy starts non-null, so -1 appears only if a caller clears it.
        return sortBy?.let{ it.id } ?: -1
    }

    companion object {
        /**
         * Check to see if provided filter options equal defaults
         */
        fun isDefault(filterOptions: VideoFilterOptions?): Boolean {
            // Data-class equality compares every constructor field, so any set field, or a changed
            // sortBy, makes this false.
            var defaultFilterOptions = VideoFilterOptions()
            //true when no options are given or they all equal the defaults
            return filterOptions == null || filterOptions == defaultFilterOptions
        }
    }

    /**
     * Check to see if provided filter options equal defaults
     */
    override fun isDefault(): Boolean {
        return VideoFilterOptions.isDefault(this)
    }

    override fun copyFilters(): FilterOptions {
        // The copy is shallow, so the lists are shared with the original.
        return (this.copy())
    }

}
