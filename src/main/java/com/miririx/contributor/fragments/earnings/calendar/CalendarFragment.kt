/*
 * Shows a horizontally paged calendar of monthly earnings and hosts a child nav container that
 * shows the selected day or a no-data screen. CalendarViewModel delivers CalendarData to
 * onDataLoaded, which fills the adapter. On the first load it also scrolls to the last month and
 * selects that month's first day. When a scroll comes to rest, the scroll listener updates the
 * header, the presenter's selected date and the adapter's current index. onViewCreated builds the
 * adapter before it starts any pending load, so the data always finds an adapter.
 */
package com.miririx.contributor.fragments.earnings.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.ActionBar
import app.core.PresenterFragment as BaseFragment
import app.core.CalendarAdapter
import app.core.CalendarData
import app.core.CalendarUtils
import app.core.CalendarViewModel
import app.core.ContextLocale
import app.core.EarningsDirections
import app.core.EarningsFormatter
import app.core.FragmentEarningsCalendarBinding
import app.core.LocaleSettings
import app.core.NavigationTarget
import app.core.ScreenType
import app.core.ViewClickBinder.bind
import app.core.ViewVisibility
import app.core.retry
import app.core.ViewVisibility.hide
import app.core.ViewVisibility.show
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.R
import com.miririx.contributor.views.MonthlyView
import java.util.Date
import java.util.Locale

@Instrumented
open class CalendarFragment : BaseFragment<CalendarData, CalendarViewModel>() {
    lateinit var binding: FragmentEarningsCalendarBinding

    /**
     * Assigned in setupCalendar; refresh and onDataLoaded use it, so they depend on onViewCreated
     * having run.
     */
    lateinit var adapter: CalendarAdapter

    private fun setupCalendar() {
        adapter = CalendarAdapter()
        // Day taps in any month view go to onDateSelected.
        adapter.setListener(MonthlyView.OnMonthlyViewListener(::onDateSelected))

        binding.monthsRecycler.addOnScrollListener(createScrollListener())

        binding.monthsRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.monthsRecycler.adapter = adapter
        // Snapping keeps a single month in view, so the first visible position in the scroll
        // listener is the month that was snapped to.
        PagerSnapHelper().attachToRecyclerView(binding.monthsRecycler)
    }

    /**
     * The empty view retries, while the error and disconnected views go through
     * createRefreshListener, which refreshes only when the presenter is ready.
     */
    private fun setupEmptyView() {

        binding.emptyView.bind(
            View.OnClickListener { retry() }
        )

        binding.errorView.bind(createRefreshListener())

        binding.stateDisconnected.bind(createRefreshListener())
    }

    fun setupWeekdayLabels() {
        // Label index i fills child i of weekdayLabels; each index needs a TextView child, because
        // a missing child is null and the cast throws.
        CalendarUtils.weekdayLabels().forEachIndexed { index, label ->
            val child = binding.weekdayLabels.getChildAt(index) as TextView
            child.text = label
        }
    }

    fun onDateSelected(date: Date?) {
        // A null date (a month with no first day) shows the no-data screen instead of a day.
        if (date == null) {
            navigateToNoData()
            return
        }
        try {
            // The date goes to the daily screen as epoch milliseconds; if findNavHost returns null
            // nothing is navigated, and an IllegalStateException falls back to the no-data screen.
            findNavHost()?.navController?.navigate(EarningsDirections.dailyEarnings(date.time))
        } catch (e: IllegalStateException) {
            navigateToNoData()
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_refresh -> {
                refresh()
                true
            }
            else -> {
                false
            }
        }
    }

    fun refresh() {
        // Before the presenter is ready, a refresh request does nothing.
        if (presenter.isReady()) {
            adapter.refresh()
        }
    }

    fun showCalendar() {
        binding.calendarHolder.show()
        binding.llHolder.show()
        binding.pbCalendarLoading.hide()
    }

    override fun onDataLoaded(data: CalendarData) {
        val firstEarningDate = data.summary.firstEarning
        // No aggregate earnings or no first earning date both count as empty.
        if (data.earnings.aggregateEarnings.isEmpty() || firstEarningDate == null) {
            onEmpty()
        } else {
            showCalendar()
            // An empty adapter marks the first load; only then is the first earning set before the
            // earnings, and the view jumps to the newest month, while later loads keep the month
            // the user is on.
            val navigateToLastDate = adapter.itemCount == 0
            if (navigateToLastDate) {
                adapter.setFirstEarning(firstEarningDate)
            }
            adapter.setEarnings(data.earnings)
            if (navigateToLastDate) {
                // With 12 months loaded this is position 11, the last month; it is scrolled to,
                // shown in the header, and its first day is selected.
                val lastDatePosition = adapter.itemCount - 1
                binding.monthsRecycler.scrollToPosition(lastDatePosition)
                showMonth(lastDatePosition)
                val monthItem = adapter.getMonthItem(lastDatePosition)
                if (monthItem != null) {
                    onDateSelected(monthItem.firstDay?.date)
                }
            }
        }
    }

    fun showMonth(monthItemIndex: Int) {
        // An index with no month item returns early, leaving the header and the selected date
        // unchanged.
        val monthItem = adapter.getMonthItem(monthItemIndex) ?: return

        presenter.setSelectedDate(monthItem.date)

        val header = binding.headerBinding
        // The header reads the formatted month label, a space, then the year.
        header.monthLabel.text = String.format(
            Locale.getDefault(), "%s %d",
            LocaleSettings.formatDate(monthItem.date, ContextLocale.get((context))), monthItem.year
        )

        header.earningsLabel.text = EarningsFormatter.formatEarnings(context, monthItem.earnings)
        header.downloadsLabel.text = EarningsFormatter.formatDownloads(context, monthItem.downloads)
        header.ivDownloads.show()
    }

    fun navigateToNoData() {
        findNavHost()?.navController?.navigate(R.id.noEarningsDataFragment)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) hideStates()
        // progressOverlay is nullable in the binding, so it is toggled only when the layout has
        // it.
        binding.progressOverlay?.let {
            ViewVisibility.setVisible(it, isLoading)
        }

        ViewVisibility.setVisible(binding.stateLoading, isLoading)
    }

    override fun onEmpty() {
        hideStates()
        binding.emptyView.show()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        hideStates()
        // A missing connection shows the disconnected view; any other throwable shows the generic
        // error view.
        if (throwable !is NoInternetConnectionException) {
            binding.errorView.show()
        } else {
            binding.stateDisconnected.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEarningsCalendarBinding.inflate(inflater, container, false)
        // The inflated binding is returned as the view, and the base fragment is given
        // fragment_earnings as its content layout.
        setContentLayout(R.layout.fragment_earnings)
        return binding.root
    }

    override fun getScreenTarget() = screenInfo
    override fun onActionBarCreated(actionBar: ActionBar) {
        super.onActionBarCreated(actionBar)
        actionBar.title = getString(R.string.common_earnings)
    }

    /**
     * stateLoading and pbCalendarLoading are not touched; onLoadingChanged and showCalendar handle
     * those.
     */
    open fun hideStates() {
        binding.emptyView.hide()
        binding.llHolder.hide()
        binding.calendarHolder.hide()
        binding.errorView.hide()
        binding.stateDisconnected.hide()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendar()
        setupWeekdayLabels()
        setupEmptyView()

        // Loads only when the presenter still has a load pending.
        if (presenter.isLoadPending) {
            presenter.load()
        }
    }

    fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            @Override
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A non-linear layout manager or an empty list yields NO_POSITION, and the
                    // header is left as it is.
                    val monthIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                    if (monthIndex != RecyclerView.NO_POSITION) {
                        showMonth(monthIndex)
                        adapter.setCurrentIndex(monthIndex)
                    }
                }
            }
        }
    }

    override fun createPresenter(): CalendarViewModel {
        val factory = viewModelFactory
        return ViewModelProvider(
            this, factory
        )[CalendarViewModel::class.java];
    }

    /**
     * Looks only in this fragment's child fragment manager; gives null when the container holds
     * nothing or something other than a NavHostFragment.
     */
    open fun findNavHost(): NavHostFragment? {
        val fragmentManager = childFragmentManager
        val navHostFragment = fragmentManager.findFragmentById(R.id.select_earnings_nav_container)
        return navHostFragment as? NavHostFragment
    }

    open fun createRefreshListener(): View.OnClickListener {
        return View.OnClickListener { refresh() }
    }

    companion object {
        /**
         * lazy builds the target once, on first access, and shares it across all instances.
         */
        val screenInfo: NavigationTarget by lazy<NavigationTarget> {
            NavigationTarget(ScreenType.EARNINGS_CALENDAR)
        }
    }
}
