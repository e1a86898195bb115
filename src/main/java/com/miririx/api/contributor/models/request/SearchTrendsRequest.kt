/*
 * Gson request body carrying a region level and an optional country code that defaults to null.
 */
package com.miririx.api.contributor.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SearchTrendsRequest(
    @SerializedName("regionLevel")
    val regionLevel: String,
    @SerializedName("countryCode")
    val countryCode: String? = null
)
