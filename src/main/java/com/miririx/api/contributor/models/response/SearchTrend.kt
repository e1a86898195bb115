/*
 * Gson model of one trending search term with its business unit, region and country, safety and
 * moderation flags, and how its search volume compares with usual.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName

/**
 * differenceSinceLastPeriod is kept as text, unlike the numeric volumeVsUsual and
 * totalSearchResults.
 */
data class SearchTrend(
    @SerializedName("businessUnit") val businessUnit: String,
    @SerializedName("entityValue") val entityValue: String,
    @SerializedName("isTrendingUp") val isTrendingUp: Boolean,
    @SerializedName("isSafe") val isSafe: Boolean,
    @SerializedName("isModerated") val isModerated: Boolean,
    @SerializedName("volumeVsUsual") val volumeVsUsual: Double,
    @SerializedName("differenceSinceLastPeriod") val differenceSinceLastPeriod: String,
    @SerializedName("regionLevel") val regionLevel: String,
    @SerializedName("totalSearchResults") val totalSearchResults: Long,
    @SerializedName("countryCode") val countryCode: String
)
