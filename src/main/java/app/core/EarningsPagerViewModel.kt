/*
 * Pages through earnings, loading each page on an IO coroutine. A load while firstEarningDate is
 * null only fetches the summary, and its setter switches between empty and loaded states. Later
 * loads fetch a month range for the page from the repository and append the items to earnings. All
 * pages loaded so far are shown together.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.DateRange
import com.miririx.contributor.models.EarningsSummary
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class EarningsPagerViewModel(
    private val earningsSummaryUseCase: EarningsSummaryUseCase,
    private val resources: Resources,
    private val earningsRepository: EarningsRepository,
    private val connectionManager: ConnectionManager
) : PagedViewModel() {

    var firstEarningDate: Date? = null
        set(value) {
            field = value
            // Assigning null, for example from a summary with no first earning, shows the empty
            // state instead of content.
            if (value == null) showEmptyState() else showLoadedContent()
        }
    private var loadJob: Job? = null
    private val earnings: MutableList<EarningsItem> = mutableListOf()

    /**
     * Read from resources on first use and cached after that.
     */
    private val pageMonths by lazy { (resources.getInteger(R.integer.earnings_months_per_page)) }

    init {
        initPages(1)
    }

    final override fun startLoading(page: Int) {
        // Cancels earlier requests so that isLoading, which checks loadJob, tracks only the newest
        // load.
        cancelPendingRequests()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Pages can only be loaded once the first earning date is known
            if (firstEarningDate == null) fetchFirstEarning()
            else loadEarningsPage(page)
        }
    }

    override fun hasNoEarnings(): Boolean {
        return earnings.isEmpty()
    }

    override fun getMonthsPerPage(): Int {
        return pageMonths
    }

    override fun isOnline(): Boolean {
        return connectionManager.isConnected()
    }

    override fun isLoading(): Boolean {
        return (loadJob?.isActive ?: false) || super.isLoading()
    }

    override fun reset() {
        super.reset()
        // Clears the accumulated items so that paging restarts from nothing.
        earnings.clear()
    }

    /**
     * With 3 months per page, page 1 uses end offset 0 and start offset -2. Page 2 uses end offset
     * -3 and start offset -5.
     */
    private fun monthRange(page: Int): DateRange {
        val today = LocaleSettings.normalize(Date())
        val end = LocaleSettings.offsetEnd(today, ((page - 1) * -1 * getMonthsPerPage()))
        val start = LocaleSettings.offsetStart(today, ((page * -1 * getMonthsPerPage()) + 1))
        return DateRange(start, end)
    }

    private suspend fun loadEarningsPage(page: Int) {
        try {
            val range = monthRange(page)
            val pageItems = earningsRepository.fetchEarnings(
                range,
                firstEarningDate
            )
            onPageLoaded(pageItems)
        } catch (e: Throwable) {
            showError(e)
        }
    }

    private suspend fun fetchFirstEarning() {
        try {
            val summary: EarningsSummary = earningsSummaryUseCase.fetchSummary()
            firstEarningDate = summary.firstEarning
        } catch (e: Throwable) {
            showError(e)
        }
    }

    private fun onPageLoaded(pageItems: List<EarningsItem>) {
        recordLoadedItems(pageItems)
        earnings.addAll(pageItems)
        // Checked after appending, so the empty state appears only while no page has produced
        // items.
        if (earnings.isEmpty()) showEmptyState() else showPages(earnings)
    }
}
