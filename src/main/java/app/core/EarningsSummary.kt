/*
 * Holds a summary's range, count and amount; EarningsSummary2 names the same class.
 */
package app.core

import com.miririx.contributor.models.DateRange

/** The totals of a day's earnings, or of its referred downloads. */
data class EarningsSummary(val dateRange: DateRange?, val downloadCount: Long, val totalAmount: Double)

typealias EarningsSummary2 = EarningsSummary
