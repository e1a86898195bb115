package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Provides metadata about the status of pagination.
 * Expects totalRecords is the number of items available found in a result.
 */
@Parcelize
data class LicensePagination(var totalRecords: Int? = null) : Parcelable {
    /**
     * A missing count reads as 0, so callers never need a null check.
     */
    fun getTotalItems(): Int {
        return totalRecords ?: 0
    }
}
