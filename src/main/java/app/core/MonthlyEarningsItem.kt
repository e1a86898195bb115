/*
 * Day items carry strings that are already formatted. The summary keeps raw totals, which the
 * adapter formats itself.
 */
package app.core

import com.miririx.contributor.models.DateRange
import java.util.Date

/** One day of the monthly list, already formatted. */
data class MonthlyEarningsItem(
    val startTime: Date,
    val monthNumber: String,
    val downloadCount: String,
    val totalEarnings: String
)

/** The days of a range with the range's totals, shown in the list's footer. */
data class EarningsSummary3(
    val items: List<MonthlyEarningsItem>,
    val dateRange: DateRange?,
    val downloadCount: Long,
    val totalAmount: Double
) {
    /**
     * Returns this same instance, so a summary can be handed over wherever a footer is expected.
     */
    val footer: EarningsSummary3 get() = this
}
