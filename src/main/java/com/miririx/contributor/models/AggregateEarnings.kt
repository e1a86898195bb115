/*
 * Models earnings over a time window: overall, paid and unpaid summaries plus a list of
 * per-contributor earnings. The derived properties read only the first list entry. They fall back
 * to empty objects or to the all summary when the list is empty, and are recomputed on every
 * access.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class AggregateEarnings(
    var startTime: Date? = null,
    var endTime: Date? = null,
    var firstEarning: Date? = null,
    var lastEarning: Date? = null,
    var all: EarningSummaryDetails = EarningSummaryDetails(),
    var paid: EarningSummaryDetails? = null,
    var unpaid: EarningSummaryDetails? = null,

    var aggregateEarnings: MutableList<ContributorEarnings> = mutableListOf(),

    ) {

    /**
     * Falls back to a new EarningsPerType when the list is empty or the entry has no types or no
     * referred downloads.
     */
    val referredEarnings: EarningsPerType
        get() = aggregateEarnings.firstOrNull()?.earningsTypes?.referredDownloads
            ?: EarningsPerType()

    /**
     * toMutableList returns a new list on each read, so editing the result leaves the entry
     * unchanged.
     */
    val nonReferredMediaEarnings: MutableList<EarningsPerMedia>
        get() = aggregateEarnings.firstOrNull()?.getNonReferredMedia()?.toMutableList()
            ?: mutableListOf()

    val hasAggregateEarnings: Boolean
        get() = aggregateEarnings.isNotEmpty()

    /**
     * With an empty list this is all.totalAmount; otherwise it is the first entry's own total.
     */
    val summaryTotalAmount: Double
        get() = aggregateEarnings.firstOrNull()?.totalAmount
            ?: all.totalAmount

    /**
     * Same fallback as the total: the first entry's count, or all.downloadCount when the list is
     * empty.
     */
    val summaryDownloadCount: Long
        get() = aggregateEarnings.firstOrNull()?.downloadCount
            ?: all.downloadCount
}
