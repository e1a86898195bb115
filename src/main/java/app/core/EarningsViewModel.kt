/*
 * Loads a contributor's daily earnings for the selected date range and turns them into a summary
 * for the screen. Both setDateRange and refresh lead into loadEarnings, which clears the state,
 * fetches on the IO dispatcher and passes the response to handleEarnings, which chooses the empty
 * or loaded state. The selected range lives in one field, which the summary and the period label
 * also read.
 */
package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest
import com.miririx.contributor.models.DateRange
import com.miririx.contributor.models.mappers.ContributorEarningsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class EarningsViewModel(
    private val appLocale: Locale,
    private val aggregateEarningsUseCase: EarningsRepository2,
    private val connectionManager: ConnectionManager
) : DateRangeViewModel() {

    /**
     * Last range passed to setDateRange. It is null until one is set, and refresh, the summary and
     * the period label all reuse it.
     */
    private var dateRange: DateRange? = null

    override fun refresh() {
        if (canRefresh()) {
            loadEarnings(dateRange)
        }
    }

    override fun setDateRange(dateRange: DateRange?) {
        // Setting an equal range again does nothing, so no repeat request is made. A new range
        // replaces the field before loading starts.
        if (this.dateRange != dateRange) {
            this.dateRange = dateRange
            loadEarnings(this.dateRange)
        }
    }

    /**
     * Open and protected so subclasses can change how loading works. Any failure, including a null
     * range, ends in handleError instead of escaping the coroutine.
     */
    protected open fun loadEarnings(dateRange: DateRange?) {
        clearState()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dateRange?.let {
                    val startDate = it.startDate
                    val endDate = it.endDate
                    val contributorAggregateEarningsRequest =
                        ContributorAggregateEarningsRequest(
                            timeAggregation = EarningsGranularity.DAY,
                            startDate = startDate,
                            endDate = endDate,
                            sortDirection = SortOrder.DESCENDING,
                        )
                    handleEarnings(
                        aggregateEarningsUseCase.fetchEarnings(
                            contributorAggregateEarningsRequest
                        )
                    )
                } ?: run {
                    // A null range cannot form a request, so it is reported as an error rather
                    // than shown as empty.
                    handleError(NullPointerException())
                }
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
        }
    }

    private fun handleEarnings(contributorEarnings: ContributorAggregateEarnings) {
        when {
            // A response with no daily entries gives the empty state. Otherwise the entries are
            // summarised.
            contributorEarnings.aggregateEarnings.isEmpty() -> setEmpty()
            else -> setLoaded(getEarningsSummary(contributorEarnings))
        }
    }

    private fun getEarningsSummary(contributorEarnings: ContributorAggregateEarnings): EarningsSummary3 {
        val monthlyEarningsItems: MutableList<MonthlyEarningsItem> = mutableListOf()
        contributorEarnings.aggregateEarnings
            .forEach {
                // Entries the mapper returns null for are dropped, so the summary can hold fewer
                // items than the response.
                val earningsItem = with(ContributorEarningsMapper) { it.toMonthlyItem(appLocale) }
                if (earningsItem != null) {
                    monthlyEarningsItems.add(earningsItem)
                }
            }

        // The download count and total amount come from the response's all field, not from summing
        // the listed items.
        return EarningsSummary3(
            monthlyEarningsItems,
            dateRange,
            contributorEarnings.all.downloadCount,
            contributorEarnings.all.totalAmount
        )
    }

    override fun isConnected(): Boolean = connectionManager.isConnected()

    /**
     * Data counts as present only in the loaded state. The empty state does not count.
     */
    override fun hasData(): Boolean = uiState.value is UiState.LoadedState

    override fun getPeriodLabel(context: Context): String {
        val calendar = Calendar.getInstance(LocaleSettings.currentLocale)
        // With no range set, the current date is used, so the label shows the current month.
        val date = dateRange?.startDate ?: Date()
        calendar.time = date
        // Returns the full month name of the range start in the context's locale, while the
        // calendar itself is built with LocaleSettings.currentLocale.
        return calendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            ContextLocale.getLocale(context)
        )
    }
}
