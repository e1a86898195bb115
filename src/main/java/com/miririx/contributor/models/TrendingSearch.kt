package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Trending Search Model
 *
 * Represents trending search data.
 */
@Instrumented
data class TrendingSearch(
    val businessUnit: String,
    val entityValue: String,
    val isTrendingUp: Boolean,
    val isSafe: Boolean,
    val isModerated: Boolean,
    val volumeVsUsual: Double,
    val differenceSinceLastPeriod: String,
    val totalSearchResults: Long,
    val regionLevel: String,
    val countryCode: String
)
