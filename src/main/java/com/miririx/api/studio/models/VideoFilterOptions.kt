/*
 * Holds the filters for a video search, overriding the shared FilterOptions fields and adding
 * video-only ones such as duration, fps and resolution. The companion check treats a filter as
 * default when it is null or equal to a fresh instance, relying on data-class equality over every
 * constructor property.
 */
package com.miririx.api.studio.models

import android.util.Range
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.FilterFpsEnum
import com.miririx.api.studio.enums.FilterLicenseTypeEnum
import com.miririx.api.studio.enums.FilterResolutionEnum
import com.miririx.api.studio.enums.FilterSortByEnum

@Instrumented
data class VideoFilterOptions(
        override var categories: List<String>? = null,
        override var contributor: List<String>? = null,
        var contributorName: String? = null,
        var duration: Range<Int>? = null,
        override var excludeKeywords: List<String>? = null,
        var fps: FilterFpsEnum? = null,
        override var isModelReleased: Boolean? = null,
        override var licenseType: FilterLicenseTypeEnum? = null,
        var resolution: FilterResolutionEnum? = null,
        override var sortBy: FilterSortByEnum? = FilterSortByEnum.POPULAR,
        var excludeFootageSelect: Boolean = true
) : FilterOptions() {
    companion object {
        @JvmStatic
        fun isDefault(filterOptions: VideoFilterOptions?): Boolean {
            // Default here means sortBy is POPULAR and excludeFootageSelect is true, with all else
            // null, so changing any constructor default changes this test.
            return filterOptions == null || filterOptions == VideoFilterOptions()
        }
    }
}
