/*
 * Holds the query, locale, optional filters and paging for one image search as a parcelable value.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.SearchRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSearchRequest(
    val query: String? = null,
    val language: String,
    val country: String,
    val filterOptions: ImageFilterOptions? = null,
    val page: Int,
    val perPage: Int,
    val detectQueryLanguage: Boolean? = null,
    val recordActivity: Boolean? = null
): Parcelable, SearchRequest {
    /**
     * Exposes the image filters as the shared FilterOptions type; returns null when none were
     * given.
     */
    override fun getFilterOptions(): FilterOptions? {
        return filterOptions
    }

}
