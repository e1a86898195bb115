/*
 * Keeps a running total of a contributor's daily earnings, loaded one 12-month block at a time and
 * paged further back as the user moves toward the oldest loaded date. loadEarningsSummary fetches
 * the summary on the IO dispatcher; if it has a first earning date, the block ending near today is
 * requested, otherwise the empty state is shown. Each successful block is merged into
 * aggregateEarnings and the combined overview goes to showContent. lastRequestedDate drives
 * paging, and resetEarnings clears it with all accumulated data before reloading.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest
import com.miririx.api.publicv2.models.ContributorEarningSummaryDetails
import com.miririx.contributor.models.DateRange
import com.miririx.contributor.models.EarningsSummary
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class AggregateEarningsViewModel(
    private val earningsSummaryUseCase: EarningsSummaryUseCase,
    private val aggregateEarningsUseCase: EarningsRepository2,
    private val connectionManager: ConnectionManager
) : EarningsViewModel(Locale.getDefault(), aggregateEarningsUseCase, connectionManager) {

    open var firstEarningDate: Date? = null
    /**
     * Start of the oldest block requested so far; null before the first fetch succeeds or after a
     * reset, which keeps onDateChanged from paging.
     */
    private var lastRequestedDate: Date? = null
    private var earningsSummary: EarningsSummary? = null

    /**
     * Accumulates every fetched block; its list and totals are mutated in place by
     * mergeAggregateEarnings, not replaced.
     */
    private var aggregateEarnings: ContributorAggregateEarnings =
        createEmptyAggregateEarnings()

    /**
     * An in-flight first load does not count as having no earnings; only an inactive state with
     * nothing accumulated does.
     */
    override fun hasNoEarnings(): Boolean =
        !StateChecks.isActive(state()) && aggregateEarnings.aggregateEarnings.isEmpty()

    override fun isConnected(): Boolean = connectionManager.isConnected()

    override fun onDateChanged(date: Date) {
        if (isWithinRefreshWindow(date)) {
            // Anchoring on lastRequestedDate makes the new block end just before the oldest loaded
            // one. The start is recorded at once, so a second date change arriving before the
            // fetch finishes doesn't rebuild the same range.
            buildDateRange(lastRequestedDate)
                .also { setLastRequestedDate(it.startDate) }
                .let {
                    fetchAggregateEarnings(it)
                }
        }
    }

    private fun buildDateRange(startDate: Date?): DateRange {
        // With no start, the anchor is LocaleSettings.offsetDate(now, zone, 1). The 12-month step
        // uses the same zone, and Calendar clamps the day, so an anchor of 29 February becomes 28
        // February of the year before.
        val calendar = Calendar.getInstance().apply {
            timeZone = LocaleSettings.timeZone()
            startDate?.let {
                time = it
            } ?: run {
                time = LocaleSettings.offsetDate(Date(), timeZone, 1)
            }
        }

        val endDate = LocaleSettings.shiftDate(calendar.time, -1)

        calendar.add(Calendar.MONTH, -12)

        return DateRange(startDate = calendar.time, endDate = endDate)
    }

    override fun loadEarningsSummary() {
        showLoading()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // onEarningsSummaryLoaded runs on the IO thread; a failure in the fetch or in that
                // handler is reported through showError.
                earningsSummaryUseCase.fetchSummary().also { summary ->
                    onEarningsSummaryLoaded(summary)
                }
            } catch (throwable: Throwable) {
                showError(throwable)
            }
        }
    }

    private fun onEarningsSummaryLoaded(summary: EarningsSummary) {
        earningsSummary = summary
        firstEarningDate = summary.firstEarning

        // No first earning date means there is nothing to page, so no block is requested.
        firstEarningDate?.let {
            buildDateRange(startDate = null).let { fetchAggregateEarnings(it) }
        } ?: run {
            showEmpty()
        }
    }

    private fun fetchAggregateEarnings(dateRange: DateRange) {
        viewModelScope.launch {
            try {
                // Asks for DAY granularity over the given range; a failure of the suspending call
                // is caught here and shown as an error.
                ContributorAggregateEarningsRequest(
                    timeAggregation = EarningsGranularity.DAY,
                    startDate = dateRange.startDate,
                    endDate = dateRange.endDate,
                ).also { requestAggregateEarnings(request = it, startDate = dateRange.startDate) }
            } catch (throwable: Throwable) {
                showError(throwable)
            }
        }
    }

    override fun resetEarnings(): Boolean {
        var didResetEarnings = false
        // Only when tryReset allows it; otherwise state is untouched and false is returned.
        if (tryReset()) {
            firstEarningDate = null
            setLastRequestedDate(date = null)
            aggregateEarnings = createEmptyAggregateEarnings()
            loadEarningsSummary()
            didResetEarnings = true
        }
        return didResetEarnings
    }

    private fun setLastRequestedDate(date: Date?) {
        lastRequestedDate = date
    }

    /**
     * With no request yet this gives false; otherwise the date must be under 6 from the oldest
     * requested start, as DateUtils.distanceBetween measures it.
     */
    private fun isWithinRefreshWindow(date: Date) = lastRequestedDate?.let { endDate ->
        DateUtils.distanceBetween(date, endDate) < 6
    } ?: run { false }

    private suspend fun requestAggregateEarnings(request: ContributorAggregateEarningsRequest, startDate: Date?) {
        aggregateEarningsUseCase.fetchEarnings(request = request).also {
            // Recorded only after the fetch returns, so a failed first fetch leaves
            // lastRequestedDate null and paging off.
            setLastRequestedDate(startDate)
            updateAggregateEarnings(aggregateEarnings = it)
        }
    }

    private fun updateAggregateEarnings(aggregateEarnings: ContributorAggregateEarnings) {
        mergeAggregateEarnings(aggregateEarnings)
    }

    /**
     * Daily entries are appended and download count and amount are summed onto the running totals;
     * if no summary is set yet, a default EarningsSummary is shown with them.
     */
    private fun mergeAggregateEarnings(aggregateEarnings: ContributorAggregateEarnings) {
        this.aggregateEarnings.aggregateEarnings.addAll(aggregateEarnings.aggregateEarnings)
        this.aggregateEarnings.all.downloadCount += aggregateEarnings.all.downloadCount
        this.aggregateEarnings.all.totalAmount += aggregateEarnings.all.totalAmount
        EarningsOverview(
            earningsSummary = earningsSummary ?: EarningsSummary(),
            aggregateEarnings = this.aggregateEarnings
        ).also { showContent(summary = it) }
    }

    private fun createEmptyAggregateEarnings() = ContributorAggregateEarnings().apply {
        this.aggregateEarnings = mutableListOf()
        this.all = ContributorEarningSummaryDetails()
    }
}
