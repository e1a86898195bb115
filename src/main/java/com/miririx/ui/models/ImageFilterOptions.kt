/*
 * Holds one set of image search filter choices as a parcelable data class that implements
 * FilterOptions, with most fields null when unset. The companion's isDefault decides whether a
 * filter has any real changes by building a fresh default instance, copying in the fields that
 * should be ignored, and using data-class equality over every constructor property. The Id getters
 * turn each enum choice into its id, with -1 meaning nothing is chosen.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.FilterColorEnum
import com.miririx.ui.enums.FilterGenderEnum
import com.miririx.ui.enums.FilterImageTypeEnum
import com.miririx.ui.enums.FilterLicenseTypeEnum
import com.miririx.ui.enums.FilterOrientationEnum
import com.miririx.ui.enums.FilterSortByEnum
import com.miririx.ui.enums.MeasurementEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageFilterOptions(

        override var categories: List<Category>? = null,
        var color: FilterColorEnum? = null,
        override var contributor: List<String>? = null,
        var contributorCountries: List<String>? = null,
        override var excludeKeywords: List<String>? = null,
        var imageType: List<FilterImageTypeEnum>? = null,
        override var isModelReleased: Boolean? = null,
        var isSafeSearch: Boolean = true,
        override var licenseType: FilterLicenseTypeEnum? = null,
        var measurement: MeasurementEnum? = DEFAULT_MEASUREMENT,
        var minHeight: Int? = null,
        var minWidth: Int? = null,
        var minHeightPx: Int? = null,
        var minWidthPx: Int? = null,
        override var model: List<String>? = null,
        var orientation: FilterOrientationEnum? = null,
        var peopleAge: AgeEnum? = null,
        var peopleEthnicity: EthnicityEnum? = null,
        var peopleGender: FilterGenderEnum? = null,
        var peopleNumber: Int? = null,
        override var sortBy: FilterSortByEnum? = FilterOptions.DEFAULT_SORT

) : FilterOptions {

    companion object {

        val DEFAULT_MEASUREMENT = MeasurementEnum.PIXELS

        // Measurement, minimum sizes and a missing or empty keyword list do not count as changes
        fun isDefault(filterOptions: ImageFilterOptions?): Boolean {
            // minHeightPx and minWidthPx are not copied across, so setting either one still makes
            // the filter count as changed.
            val defaultFilter = ImageFilterOptions()
            defaultFilter.measurement = filterOptions?.measurement
            defaultFilter.minWidth = filterOptions?.minWidth
            defaultFilter.minHeight = filterOptions?.minHeight
            // Null and empty keyword lists are both copied, so either one matches. A non-empty
            // list stays null on the default and therefore breaks equality.
            if (filterOptions?.excludeKeywords.isNullOrEmpty())
                defaultFilter.excludeKeywords = filterOptions?.excludeKeywords

            // A null filter counts as default.
            return filterOptions == null || filterOptions == defaultFilter
        }
    }

    val sortById: Int
        get() = sortBy?.id ?: -1

    val licenseTypeId: Int
        get() = licenseType?.id ?: -1


    val orientationId: Int
        get() = orientation?.id ?: -1

    val peopleGenderId: Int
        get() = peopleGender?.id ?: -1

    val peopleEthnicityId: Int
        get() = peopleEthnicity?.id ?: -1

    val peopleAgeId: Int
        get() = peopleAge?.id ?: -1

    /**
     * Only the first selected type's id is returned. A null or empty list gives -1.
     */
    val imageTypeId: Int
        get() = (imageType ?: return -1).firstOrNull()?.id ?: -1

    /**
     * A size of zero is treated the same as an unset size.
     */
    val hasDefaultImageSizeOptions: Boolean
        get() = ((minHeight == null || minHeight == 0)
                && (minWidth == null || minWidth == 0))

    val hasDefaultPeopleOptions: Boolean
        get() = isModelReleased == null
                && peopleAge == null
                && peopleEthnicity == null
                && peopleGender == null
                && peopleNumber == null

    /**
     * The data-class copy is shallow, so the copy and the original share the same list instances.
     */
    override fun copyFilters(): FilterOptions = copy()

    /**
     * Gives false when the list is null or empty, and true only when it has at least one entry.
     */
    val hasSelectedCountry: Boolean
        get() = !(contributorCountries?.isEmpty() ?: return false)

    override fun isDefault(): Boolean? = isDefault(this)
}
