/*
 * Gson model of a trend payload, with two period-end date bounds kept as unparsed strings.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only data is nullable, so an absent list stays null.
 */
@Instrumented
data class SearchTrends(
    @SerializedName("maxPeriodEndDate")
    val maxPeriodEndDate: String,
    @SerializedName("minPeriodEndDate")
    val minPeriodEndDate: String,
    @SerializedName("data")
    val data: List<SearchTrend>?
)
