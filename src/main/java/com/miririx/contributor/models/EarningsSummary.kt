/*
 * Mutable earnings summary for a time window; every field is nullable and defaults to null, so an
 * instance can be built empty and filled in field by field.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.EarningSummaryPopularDetails
import java.util.Date

@Instrumented
data class EarningsSummary(
        var startTime: Date? = null,
        var endTime: Date? = null,
        var firstEarning: Date? = null,
        var lastEarning: Date? = null,
        var highestGrossing: EarningSummaryPopularDetails? = null,
        var mostDownloaded: EarningSummaryPopularDetails? = null,
        var all: EarningSummaryDetails? = null,
        var paid: EarningSummaryDetails? = null,
        var unpaid: EarningSummaryDetails? = null
)
