/*
 * Reduces a keyword-trend response to the trends of its first media search.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TrendingKeywordsResponse(
    @SerializedName("data")
    val data: ResultData? = null
) {
    /**
     * Yields an empty list if any link in the chain is null or mediaSearch is empty.
     */
    fun getMediaList(): List<SearchTrend> {
        return data?.mediaSearch?.firstOrNull()?.data ?: listOf()
    }
}
