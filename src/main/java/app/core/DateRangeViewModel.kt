/*
 * Base for view models that load earnings for a date range. Subclasses do the loading, and this
 * class wraps BaseUserViewModel's state posting in named helpers. canRefresh gates refreshes on
 * connectivity, and the extension at the end lets a fragment's empty state retry by calling
 * refresh.
 */
package app.core

import android.content.Context
import android.view.View
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.models.DateRange
import java.util.Date

/** A screen's view model that loads the earnings of one date range given by its arguments. */
abstract class DateRangeViewModel : BaseUserViewModel() {
    val uiState: LiveValue<Any?> get() = getState()

    abstract fun refresh()

    abstract fun setDateRange(dateRange: DateRange?)

    abstract fun isConnected(): Boolean

    abstract fun hasData(): Boolean

    abstract fun getPeriodLabel(context: Context): String

    fun init(dateRange: DateRange?) = setDateRange(dateRange)

    fun getTitle(context: Context): String = getPeriodLabel(context)

    /**
     * When offline, posts NoInternetConnectionException as the state and returns false, so callers
     * skip the load.
     */
    fun canRefresh(): Boolean {
        if (isConnected()) return true
        postError(NoInternetConnectionException())
        return false
    }

    fun clearState() = postLoading()

    /**
     * Posts a LoadStateContent built with its default arguments, not an error state.
     */
    fun setEmpty() = getState().postValue(UiState.LoadStateContent())

    fun setLoaded(data: Any?) = postData(data)

    fun handleError(throwable: Throwable) = postError(throwable)

    open fun hasNoEarnings(): Boolean = !hasData()

    open fun onDateChanged(date: Date) {}

    open fun loadEarningsSummary() {}

    open fun resetEarnings(): Boolean = false

    /**
     * Only checks connectivity through canRefresh, posting the offline error when needed.
     */
    fun tryReset(): Boolean = canRefresh()

    fun state(): Any? = getState().value

    fun showLoading() = postLoading()

    fun showError(throwable: Throwable) = postError(throwable)

    fun showEmpty() = setEmpty()

    fun showContent(summary: Any?) = postData(summary)
}

/**
 * The listener refreshes whatever view model the fragment holds at click time.
 */
fun BaseMvvmFragment<*, out DateRangeViewModel>.emptyStateClickListener() = View.OnClickListener { viewModel.refresh() }
