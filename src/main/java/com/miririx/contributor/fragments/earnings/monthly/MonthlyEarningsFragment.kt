/*
 * Shows the earnings for one month-long date range, taken from the navigation arguments, as a list
 * with separate loading, empty, error and offline views. createViewModel hands navArgs.dateRange
 * to the view model, and onResume asks for a refresh only while the view model still has no data.
 * onCreateView creates the binding first; onViewCreated then builds the adapter before wiring the
 * listeners, because one listener goes on the adapter. Each render method except renderLoading
 * first hides the list and the three state views through clearViews, then shows the single view
 * that fits. Tapping a date opens the daily screen for that date, unless navigation is blocked.
 */
package com.miririx.contributor.fragments.earnings.monthly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActionBar
import app.core.BaseMvvmFragment
import app.core.EarningsSummary3
import app.core.FragmentEarningsMonthlyBinding
import app.core.MonthlyEarningsAdapter
import app.core.MonthlyEarningsArgs
import app.core.NavigationTarget
import app.core.ScreenType
import app.core.EarningsViewModel
import app.core.ViewClickBinder
import app.core.ViewVisibility
import app.core.emptyStateClickListener
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.R
import java.util.Date

open class MonthlyEarningsFragment : BaseMvvmFragment<EarningsSummary3, EarningsViewModel>() {

    /**
     * Read lazily through the navArgs delegate; createViewModel takes dateRange from it.
     */
    val navArgs: MonthlyEarningsArgs by navArgs()

    /**
     * Set in setupRecyclerView. Reading it earlier, for example from setupListeners or renderData,
     * throws UninitializedPropertyAccessException.
     */
    open lateinit var adapter: MonthlyEarningsAdapter
    /**
     * Set in onCreateView, so every view access in this class depends on onCreateView having run.
     */
    lateinit var binding: FragmentEarningsMonthlyBinding

    public override fun getScreen(): NavigationTarget = SCREEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before setupListeners, because setupListeners calls
        // adapter.setDateListener.
        setupRecyclerView()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // A refresh happens only when there is no data, so returning to this screen keeps the rows
        // already loaded instead of fetching them again.
        if (!viewModel.hasData()) {
            viewModel.refresh()
        }
    }

    open fun setupRecyclerView() {
        adapter = createAdapter()
        binding.rvEarnings.layoutManager = LinearLayoutManager(context)
        binding.rvEarnings.adapter = adapter
    }

    open fun createAdapter(): MonthlyEarningsAdapter {
        return MonthlyEarningsAdapter()
    }

    open fun setupListeners() {
        ViewClickBinder.setOnClick(binding.errorView, refreshClickListener())
        ViewClickBinder.setOnClick(binding.stateDisconnected, refreshClickListener())
        ViewClickBinder.setOnClick(binding.stateNoData, emptyStateClickListener())
        adapter.setDateListener(dateListener())
    }

    open fun dateListener(): MonthlyEarningsAdapter.DateListener {
        return MonthlyEarningsAdapter.DateListener { dateSelected: Date ->
            if (!isNavigationBlocked()) {
                // Date.time is milliseconds since the epoch, and the daily screen receives that
                // number rather than the Date object.
                navigate(MonthlyEarningsDirections.FACTORY.createToDailyEarnings(dateSelected.time))
            }
        }
    }

    open fun refreshClickListener(): View.OnClickListener {
        return View.OnClickListener { viewModel.refresh() }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_refresh) {
            viewModel.refresh()
            return true
        }
        return false
    }

    /**
     * Starting a load clears the other views. Finishing one only hides the loading indicator, so
     * whatever view a render call showed stays visible.
     */
    override fun renderLoading(isLoading: Boolean) {
        if (isLoading) {
            clearViews()
        }
        ViewVisibility.setVisible(binding.stateLoading, isLoading)
    }

    override fun renderData(data: EarningsSummary3) {
        clearViews()
        ViewVisibility.show(binding.rvEarnings)
        // List rows and the footer totals go to the adapter through two separate calls.
        adapter.setItems(data.items)
        adapter.submitEarnings(data.footer)
    }

    override fun renderEmpty() {
        clearViews()
        ViewVisibility.show(binding.stateNoData)
    }

    override fun renderError(throwable: Throwable) {
        super.renderError(throwable)
        clearViews()
        // Only NoInternetConnectionException gets the offline view; every other throwable shows
        // the generic error view. Both views refresh when clicked.
        if (throwable is NoInternetConnectionException) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    /**
     * stateLoading is deliberately left out here; only renderLoading toggles it.
     */
    open fun clearViews() {
        ViewVisibility.hide(binding.rvEarnings)
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.stateNoData)
        ViewVisibility.hide(binding.stateDisconnected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEarningsMonthlyBinding.inflate(inflater, container, false)
        setLayoutId(R.layout.fragment_earnings_monthly)
        return binding.root
    }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setTitle(viewModel.getTitle(requireContext()))
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun createViewModel(): EarningsViewModel {
        // The view model is scoped to this fragment, so each instance has its own, and init
        // receives this instance's date range.
        return ViewModelProvider(this, viewModelFactory).get(EarningsViewModel::class.java).also { it.init(navArgs.dateRange) }
    }

    companion object {
        private val SCREEN = NavigationTarget(ScreenType.EARNINGS_MONTH)
    }
}
