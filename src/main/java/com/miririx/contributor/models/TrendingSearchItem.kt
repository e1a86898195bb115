/*
 * Turns a raw trending-search record into a display row through the companion factory.
 */
package com.miririx.contributor.models

import app.core.EarningsFormatter
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * TrendingSearchItem
 *
 * Display item built from a [TrendingSearch].
 */
@Instrumented
data class TrendingSearchItem(
    val keyword: String,
    val demandType: DemandType,
    val resultsCount: String
) {
    @Instrumented
    companion object {
        fun fromTrendingSearch(trendingSearch: TrendingSearch): TrendingSearchItem {
            // A volumeVsUsual above 10 gives HIGH. Exactly 10 or anything lower gives RISING, so
            // 10.5 is HIGH and 10.0 is RISING. The result count is formatted for the device's
            // default locale.
            return TrendingSearchItem(
                keyword = trendingSearch.entityValue,
                demandType = if (trendingSearch.volumeVsUsual > 10) DemandType.HIGH else DemandType.RISING,
                resultsCount = EarningsFormatter.formatCount(java.util.Locale.getDefault(), trendingSearch.totalSearchResults)
            )
        }
    }
}
