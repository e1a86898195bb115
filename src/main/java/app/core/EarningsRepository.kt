/*
 * Turns a date range into one monthly aggregate request and maps each returned aggregate to a
 * month row.
 */
package app.core

import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest
import com.miririx.contributor.models.DateRange
import java.util.Date

/** The earnings of each month of a range, newest first, empty months included from the first earning on. */
class EarningsRepository(private val earningsRepository: EarningsRepository2) {
    suspend fun fetchEarnings(range: DateRange, firstEarningDate: Date?): List<EarningsItem> {
        val request = ContributorAggregateEarningsRequest(
            timeAggregation = EarningsGranularity.MONTH,
            startDate = range.startDate,
            endDate = range.endDate,
            contributorFirstEarningsDate = firstEarningDate,
            shouldFillMissingMonths = true,
            sortDirection = SortOrder.DESCENDING
        )
        // Rows carry no headerData, so each item's content is the item itself; a null
        // firstEarningDate goes into the request as is.
        return earningsRepository.fetchEarnings(request).aggregateEarnings.map { EarningsItem(it) }
    }
}
