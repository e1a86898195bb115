/*
 * Wraps the parsed search-trends list, which may be null when absent.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName

data class ResultData(
    @SerializedName("searchTrends") val mediaSearch: List<SearchTrends>?
)
