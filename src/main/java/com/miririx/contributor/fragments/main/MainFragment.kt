/*
 * Shows the contributor's notification feed in a two-column grid, with an earnings summary bound
 * both to the list header and to a separate earnings view. The view model is scoped to the
 * activity, and its feed results reach the base class's showData, showEmpty, showError and
 * onLoadingStateChanged overrides here. Those overrides swap the list with the empty, error,
 * offline and loading views. Earnings states come through a separate observer into handle.
 * onCreateView must run before the other methods, because they all use the binding, and the
 * adapter exists only after setupRecyclerView has run.
 */
package com.miririx.contributor.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririx.api.publicv2.models.ContributorEarningsSummary
import com.miririx.contributor.activities.main.MainActivity
import com.miririx.ui.models.NotificationCard
import app.core.ActionBar as AppActionBar
import app.core.BaseDataFragment
import app.core.BaseViewModel
import app.core.ContributorAnalyticsManager
import app.core.DataState
import app.core.DeviceAware
import com.miririx.contributor.R.dimen as Dimens
import com.miririx.contributor.R.drawable as Drawables
import app.core.FragmentMainBinding
import app.core.GridSpacingDecoration
import com.miririx.contributor.R.id as Ids
import app.core.MainViewModel
import com.miririx.contributor.R.menu as Menus
import com.miririx.common.exceptions.NoInternetConnectionException as NoConnectivityException
import app.core.NotificationAdapter
import app.core.RecyclerViewHelper
import app.core.ResourceUtils
import app.core.NavigationTarget as ScreenInfo
import app.core.ScreenType
import app.core.ScrollableList
import app.core.StateViews
import app.core.TrackedScreen
import app.core.ViewVisibility
import app.core.trackNotification
import app.core.dimensionPixelSize

open class MainFragment : BaseDataFragment<List<NotificationCard>, MainViewModel>(), TrackedScreen, DeviceAware, ScrollableList {
    lateinit var binding: FragmentMainBinding
    /**
     * Assigned in setupRecyclerView, so any use before onViewCreated throws.
     */
    open lateinit var adapter: NotificationAdapter

    override fun createViewModel(): MainViewModel {
        // Scoped to the activity rather than the fragment, so the model and its loaded feed
        // outlive this view and are shared with other fragments of the same activity.
        return ViewModelProvider(
            requireActivity(),
            viewModelFactory,
        ).get(MainViewModel::class.java)
    }

    override fun screenViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMainBinding.inflate(
            inflater,
            container,
            false,
        )

        setMenuResource(Menus.fragment_main)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        setupRecyclerView(savedInstanceState = savedInstanceState)

        setupStateViews()

        // Refreshing only on demand keeps an already-loaded feed when the view is recreated, for
        // example after returning from item details.
        if (viewModel.shouldRefresh()) {
            viewModel.refresh()
        }

        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()

        // The !! means a null earnings emission throws instead of being ignored.
        viewModel.earningsState().observe(
            viewLifecycleOwner,
        ) { handle(it!!) }
    }

    override fun screenInfo(): ScreenInfo {
        return SCREEN_INFO
    }

    override fun configureActionBar(actionBar: AppActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(
            false,
        )

        actionBar.setDisplayShowHomeEnabled(
            true,
        )

        actionBar.setIcon(
            Drawables.ic_logo,
        )
    }

    override fun scrollToTop() {
        // scrollToTop can be called from outside before onCreateView, and reading an unset
        // lateinit binding would throw.
        if (::binding.isInitialized) {
            // Skipped while the list is hidden behind an empty, error or loading view.
            if (binding.gvActivityFeed.visibility == View.VISIBLE) {
                // Return back to top
                binding.gvActivityFeed.smoothScrollToPosition(0)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the refresh item as handled, and false leaves any other item for
        // other handlers.
        if (menuItem.itemId == Ids.action_refresh) {
            refreshFeed()

            return true
        }

        return false
    }

    open fun setupStateViews() {
        with(
            StateViews,
        ) {
            setActionListener(
                binding.smvNoActivity,
                callToActionListener(),
            )

            setActionListener(
                binding.errorView,
                errorRetryListener,
            )

            setActionListener(
                binding.stateDisconnected,
                errorRetryListener,
            )
        }

        binding.earningsView.setOnClickListener(
            getFooterRetryListener(
                fragment = this,
            ),
        )
    }

    open fun navigateToItem(itemPosition: Int) {
        // The detail screen gets the tapped position together with the full ordered id list, so
        // the position indexes into that array.
        if (!shouldBlockNavigation()) {
            navigate(
                MainFragmentDirections.actionToItemDetails(
                    itemPosition,
                    viewModel.itemIds().toTypedArray(),
                ),
            )
        }
    }

    override fun showData(data: List<NotificationCard>) {
        // The default leaves the list visible while the leftover empty, error and offline views
        // are cleared.
        clearInfoViews()

        ViewVisibility.show(
            binding.gvActivityFeed,
        )

        adapter.submitList(data)
    }

    override fun showEmpty() {
        clearInfoViews(
            hideList = true,
        )

        ViewVisibility.show(
            binding.emptyView,
        )
    }

    override fun showError(throwable: Throwable) {
        // The base handling runs first, and then exactly one of the offline or generic error views
        // is shown in place of the list.
        super.showError(
            throwable,
        )

        clearInfoViews(
            hideList = true,
        )

        when (throwable) {
            is NoConnectivityException -> {
                ViewVisibility.show(
                    binding.stateDisconnected,
                )
            }

            else -> {
                ViewVisibility.show(
                    binding.errorView,
                )
            }
        }
    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        // A later page only adds the adapter's inline loading indicator and keeps the list on
        // screen. For example, page 3 starting to load leaves the list in place with the indicator
        // appended at its end. The first page loading instead shows the full-screen loader and
        // hides the list. When any load ends, the loader is hidden, the list is kept unless it is
        // still the first page, and the inline indicator is removed.
        if (isLoading && !viewModel.isFirstPage()) {
            adapter.showLoadingIndicator()
        } else {
            ViewVisibility.setVisible(
                binding.stateLoading,
                isLoading,
            )

            clearInfoViews(
                hideList = viewModel.isFirstPage(),
            )

            if (!isLoading) {
                adapter.hideLoadingIndicator()
            }
        }
    }

    private fun refreshFeed() {
        // The scroll is reset before reloading so the refreshed feed starts at its top.
        RecyclerViewHelper.resetScroll(binding.gvActivityFeed)

        viewModel.refresh()
    }

    open fun openMainActivityMenu() {
        // The cast is nullable, so when the host is not MainActivity the tap does nothing.
        if (!shouldBlockNavigation()) {
            (activity as? MainActivity)?.openEarnings()
        }
    }

    open fun handle(dataState: DataState) {
        // Only Success and Error change anything, and any other DataState leaves the header and
        // earnings view as they are.
        when (dataState) {
            is DataState.Success -> {
                adapter.setHeader(dataState.data(), false)

                // Success data must be a ContributorEarningsSummary, otherwise this cast throws.
                binding.earningsView.bind(dataState.data() as ContributorEarningsSummary)
            }

            is DataState.Error -> {
                // On error both earnings displays are cleared, so stale figures are not left on
                // screen.
                adapter.setHeader(null)

                binding.earningsView.bind(null)
            }
        }
    }

    open fun setupRecyclerView(savedInstanceState: Bundle?) {
        adapter =
            NotificationAdapter().apply {
                setListener(createAdapterListener())

                // A tap on the header opens the earnings screen; it does not reload the feed.
                setHeaderClickListener(getAdapterRetryListener(fragment = this@MainFragment))
            }

        val layoutManager: LinearLayoutManager = createLayoutManager()

        binding.gvActivityFeed.layoutManager =
            layoutManager

        // The 2 here must match the span count in createLayoutManager so that the spacing lines up
        // with the columns.
        binding.gvActivityFeed.addItemDecoration(
            GridSpacingDecoration(
                2,
                isTablet(),
                ResourceUtils.dimensionPixelSize(requireContext(), Dimens.activity_feed_item_spacing_horizontal),
                ResourceUtils.dimensionPixelSize(requireContext(), Dimens.activity_feed_item_spacing_vertical),
            ),
        )

        // The scroll listener is given the same layout manager that was just attached, so position
        // checks read the live grid.
        binding.gvActivityFeed.addOnScrollListener(createScrollListener(layoutManager))

        binding.gvActivityFeed.setAdapter(adapter)
    }

    open fun createLayoutManager(): LinearLayoutManager {
        val layoutManager =
            GridLayoutManager(context, 2).apply {
                setSpanSizeLookup(
                    object : GridLayoutManager.SpanSizeLookup() {
                        // The first item and tablet layouts span both columns
                        override fun getSpanSize(position: Int): Int {
                            // On a phone, position 0 returns 2 and position 3 returns 1, giving
                            // two cards per row below a full-width first item. On a tablet every
                            // position returns 2, so the grid becomes a single column.
                            return if (position == 0 || isTablet()) {
                                2
                            } else {
                                1
                            }
                        }
                    },
                )
            }
        return layoutManager
    }

    fun clearInfoViews(
        hideList: Boolean = false,
    ) {
        // The list is hidden only when asked, while the three info views are always hidden.
        if (hideList) {
            ViewVisibility.hide(
                binding.gvActivityFeed,
            )
        }

        ViewVisibility.hide(
            binding.emptyView,
        )

        ViewVisibility.hide(
            binding.errorView,
        )

        ViewVisibility.hide(binding.stateDisconnected)
    }

    open fun createAdapterListener(): NotificationAdapter.Listener =
        object : NotificationAdapter.Listener {
            override fun onActionClicked(
                notification: NotificationCard,
                wasCallToActionClicked: Boolean,
            ) {
                // An action button click is always recorded as a call to action, whatever
                // wasCallToActionClicked holds, and then it runs the same handler as the
                // empty-state button.
                trackNotificationAction(
                    notificationCard = notification,
                    isCallToAction = true,
                )

                callToActionListener().onClick(null)
            }

            override fun onItemClicked(
                position: Int,
                wasCallToActionClicked: Boolean,
            ) {
                // getOrNull gives null for an out-of-range position, so tracking is skipped but
                // navigation still goes ahead.
                trackNotificationAction(
                    notificationCard = adapter.items().getOrNull(position) as NotificationCard?,
                    isCallToAction = wasCallToActionClicked,
                )

                navigateToItem(position)
            }
        }

    /**
     * The header and footer listeners behave the same way: each one opens earnings, subject to the
     * navigation block.
     */
    private fun getAdapterRetryListener(fragment: MainFragment): View.OnClickListener {
        return View.OnClickListener {
            fragment.openMainActivityMenu()
        }
    }

    private fun getFooterRetryListener(fragment: MainFragment): View.OnClickListener {
        return View.OnClickListener {
            fragment.openMainActivityMenu()
        }
    }

    fun trackNotificationAction(
        notificationCard: NotificationCard?,
        isCallToAction: Boolean,
    ) {
        // A null card records no event. Otherwise the shared analytics manager must be a
        // ContributorAnalyticsManager, or the cast throws.
        notificationCard?.let {
            (analyticsManager as ContributorAnalyticsManager).trackNotification(
                isCallToAction,
                it,
                SCREEN_INFO,
            )
        }
    }

    /**
     * Each read builds a new listener, and it reloads the feed from the top through refreshFeed.
     */
    open val errorRetryListener: View.OnClickListener
        get() =
            getErrorRetryListener(
                fragment = this,
            )

    private fun getErrorRetryListener(fragment: MainFragment): View.OnClickListener {
        return View.OnClickListener {
            fragment.refreshFeed()
        }
    }

    companion object {
        /**
         * One instance serves both screenInfo and notification tracking, so events are attributed
         * to the screen this fragment reports.
         */
        private val SCREEN_INFO =
            ScreenInfo(
                ScreenType.ACTIVITY,
            )
    }
}
