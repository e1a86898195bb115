/*
 * Adds a one-shot load gate to the aggregate earnings view model and declares the calendar's data
 * pair. It also holds small helpers for the loading check, month distance and navigation to a
 * day's earnings.
 */
package app.core

import com.miririx.contributor.models.EarningsSummary
import java.util.Date

/** The calendar's months with the days that have earnings; loaded once the calendar's views exist. */
class CalendarViewModel(
    earningsSummaryUseCase: EarningsSummaryUseCase,
    aggregateEarningsUseCase: EarningsRepository2,
    connectionManager: ConnectionManager
) : AggregateEarningsViewModel(earningsSummaryUseCase, aggregateEarningsUseCase, connectionManager) {
    /**
     * Starts pending. load clears the flag before loading, so isReady is true from the first load
     * on, even while that load is running.
     */
    var isLoadPending = true

    fun isReady(): Boolean = !isLoadPending

    fun load() {
        isLoadPending = false
        loadEarningsSummary()
    }

    fun setSelectedDate(date: Date) = onDateChanged(date)
}

/** What the calendar shows: the contributor's summary and the days' earnings. */
data class EarningsOverview(val earningsSummary: EarningsSummary, val aggregateEarnings: com.miririx.api.publicv2.models.ContributorAggregateEarnings) {
    val summary: EarningsSummary get() = earningsSummary
    val earnings: com.miririx.api.publicv2.models.ContributorAggregateEarnings get() = aggregateEarnings
}

typealias CalendarData = EarningsOverview

object StateChecks {
    /**
     * Only the loading state counts as active.
     */
    fun isActive(state: Any?): Boolean = state is UiState.LoadStateLoading
}

object DateUtils {
    fun distanceBetween(date: Date, other: Date): Int {
        val a = java.util.Calendar.getInstance().apply { time = date }
        val b = java.util.Calendar.getInstance().apply { time = other }
        // Counts whole calendar months and ignores days, so 31 January and 1 February are 1 apart.
        // The order of the two dates does not matter.
        return Math.abs((a.get(java.util.Calendar.YEAR) - b.get(java.util.Calendar.YEAR)) * 12 + a.get(java.util.Calendar.MONTH) - b.get(java.util.Calendar.MONTH))
    }
}

object EarningsDirections {
    fun dailyEarnings(date: Long): androidx.navigation.NavDirections = com.miririx.contributor.fragments.earnings.monthly.MonthlyEarningsDirections.FACTORY.createToDailyEarnings(date)
}

fun PresenterFragment<*, out CalendarViewModel>.retry() {
    // Retrying here resets the presenter's earnings.
    presenter.resetEarnings()
}
