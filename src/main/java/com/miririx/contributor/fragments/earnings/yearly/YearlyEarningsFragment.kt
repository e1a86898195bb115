/*
 * Shows a paged list of yearly earnings, one ContributorEarnings per entry. Tapping an entry that
 * has earnings opens the monthly screen for that entry's start-to-end range. The view model comes
 * from the activity's ViewModelProvider, so it outlives this fragment's view and is shared with
 * anything else in the same activity that asks for it. Paging runs through a scroll listener built
 * from the list's layout manager, and getPager exposes the view model as the ReleaseListHost.
 * renderLoading treats a first load differently from a reload over cached data.
 */
package com.miririx.contributor.fragments.earnings.yearly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActionBar
import app.core.BaseMvvmFragment
import app.core.EarningsAdapter
import app.core.EarningsListItem
import app.core.FragmentEarningsBinding
import app.core.ListResetter
import app.core.NavigationTarget
import app.core.OnItemClickListener
import app.core.PagerHost
import app.core.ReleaseListHost
import app.core.ScreenType
import app.core.ScrollableScreen
import app.core.ViewClickBinder
import app.core.ViewVisibility
import app.core.YearlyEarningsViewModel
import app.core.createScrollListener
import app.core.onEmptyStateClicked
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.R
import com.miririx.api.publicv2.models.ContributorEarnings
import com.miririx.contributor.models.DateRange

open class YearlyEarningsFragment : BaseMvvmFragment<List<ContributorEarnings>, YearlyEarningsViewModel>(), ScrollableScreen, PagerHost {

    /**
     * Set in onCreateView. scrollToTop checks isInitialized because it can be called before that.
     */
    lateinit var binding: FragmentEarningsBinding
    lateinit var adapter: EarningsAdapter

    override fun getScreen(): NavigationTarget = SCREEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupRecyclerView attaches it to the list.
        setupAdapter()
        setupRecyclerView()
        setupListeners()
    }

    open fun setupAdapter() {
        adapter = EarningsAdapter()
        adapter.setListener(itemClickListener())
    }

    open fun setupRecyclerView() {
        binding.rvEarnings.contentDescription = "Earnings RecyclerView"
        // This tells RecyclerView that adapter content changes do not change the list's own size,
        // so it can skip remeasuring.
        binding.rvEarnings.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvEarnings.layoutManager = linearLayoutManager
        binding.rvEarnings.adapter = adapter
        // The listener gets the same layout manager as the list, so it can read the list's scroll
        // positions.
        binding.rvEarnings.addOnScrollListener(createScrollListener(linearLayoutManager))
    }

    private fun setupListeners() {
        ViewClickBinder.setOnClick(binding.emptyView, View.OnClickListener { onEmptyStateClicked() })
        ViewClickBinder.setOnClick(binding.errorView, refreshClickListener())
        ViewClickBinder.setOnClick(binding.stateDisconnected, refreshClickListener())
    }

    open fun refreshClickListener(): View.OnClickListener {
        return View.OnClickListener { refreshData() }
    }

    open fun itemClickListener(): OnItemClickListener {
        return OnItemClickListener { position ->
            val item = adapter.getItemAt(position) as EarningsListItem?
            if (item != null) {
                val earnings = item.model as ContributorEarnings?
                if (earnings != null && earnings.hasEarnings) {
                    navigate(YearlyEarningsDirections.create(DateRange(earnings.startTime, earnings.endTime)))
                }
            }
        }
    }

    override fun scrollToTop() {
        // The binding is not set before the view has been created
        if (this::binding.isInitialized) {
            // The list is reset only while it is visible; reset requests are ignored while an
            // empty, error or offline view is showing.
            if (binding.rvEarnings.visibility == View.VISIBLE) {
                ListResetter.reset(binding.rvEarnings)
            }
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        // With no cache, a load shows only the adapter's loading row and returns, leaving the
        // other views as they are. With cache, loading shows stateLoading and calls
        // clearViews(false), which keeps the list visible. When loading ends without cache,
        // clearViews(true) hides the list until renderData shows it again.
        if (isLoading && !viewModel.hasCachedData()) {
            adapter.showLoading()
            return
        }
        ViewVisibility.setVisible(binding.stateLoading, isLoading)
        clearViews(!viewModel.hasCachedData())
        if (!isLoading) {
            adapter.hideLoading()
        }
    }

    override fun renderData(data: List<ContributorEarnings>) {
        clearViews()
        ViewVisibility.show(binding.rvEarnings)
        adapter.submitEarnings(data)
    }

    override fun renderEmpty() {
        clearViews()
        ViewVisibility.show(binding.emptyView)
    }

    override fun renderError(throwable: Throwable) {
        super.renderError(throwable)
        clearViews()
        if (throwable is NoInternetConnectionException) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    /**
     * The default true hides the list too. Passing false keeps cached rows on screen while the
     * state views are hidden.
     */
    fun clearViews(hideContent: Boolean = true) {
        ViewVisibility.hide(binding.emptyView)
        if (hideContent) {
            ViewVisibility.hide(binding.rvEarnings)
        }
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.stateDisconnected)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_refresh) {
            refreshData()
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEarningsBinding.inflate(inflater, container, false)
        setLayoutId(R.layout.fragment_earnings)
        return binding.root
    }

    override fun configureActionBar(actionBar: ActionBar) {
        actionBar.setTitle(R.string.common_earnings)
    }

    override fun createViewModel(): YearlyEarningsViewModel {
        // Scoped to the activity rather than to this fragment, which is how the cached data
        // checked in renderLoading survives view recreation.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(YearlyEarningsViewModel::class.java)
    }

    override fun getPager(): ReleaseListHost {
        // The view model itself acts as the pager host.
        return viewModel
    }

    private fun refreshData() {
        // The list is reset before the view model refreshes, so the new results appear from the
        // top.
        ListResetter.reset(binding.rvEarnings)
        viewModel.refresh()
    }

    companion object {
        /**
         * Built on first access and reused after that.
         */
        val SCREEN: NavigationTarget by lazy {
            NavigationTarget(ScreenType.EARNINGS_YEAR)
        }
    }
}
