/*
 * Shows a list of releases from a fragment-scoped list view model and turns its loading, data,
 * empty and error callbacks into which state view is visible. Taps go from the adapter to the list
 * view model. Selection state, scroll position, selected count and updated releases come back
 * through observers set in observeViewState, and selection state is passed on to an
 * activity-scoped action view model. Submitting needs a tax form first, or else shows a dialog.
 * Subclasses supply selection mode, title, menu resource, view setup and the submit itself.
 * Binding is made in onCreateView and the adapter in onViewCreated, so callbacks must not run
 * before those.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.models.Release

@Instrumented
abstract class ReleaseListFragment : BaseFragment(), OptionsMenuProvider, ItemDecorationProvider {
    /**
     * Unchecked cast of the base class's view model; it holds only while viewModel is the
     * BaseListViewModel built in createViewModel.
     */
    protected val listViewModel get() = viewModel as BaseListViewModel

    companion object {

        /**
         * Built once, on first read of defaultState, and then shared by every instance through the
         * companion.
         */
        private val defaultStateProvider = lazy {
            NavigationTarget(ScreenType.RELEASES)
        }

        val defaultState: NavigationTarget
            get() = defaultStateProvider.value
    }

    abstract val isNavigationEnabled: Boolean

    /**
     * Lazy because requireContext throws until the fragment is attached; its first use is inside a
     * posted scroll, after the view exists.
     */
    private val scroller by lazy { SmoothScroller(requireContext()) }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ReleaseListBinding
    /**
     * Set in setupAdapter during onViewCreated, which must run before setupRecyclerView reads it.
     */
    lateinit var adapter: ReleaseAdapter
    /**
     * Keeps the last dialog shown so a new submit request can cancel it before showing a fresh
     * one.
     */
    private var taxFormDialog: AcquisitionDialog? = null

    /**
     * Lazy so a subclass override of buildRetryClickListener runs on first use in
     * setStateViewListeners, not while the base constructor runs.
     */
    private val retryListener by lazy { buildRetryClickListener() }

    private val submitClickListener by lazy { buildSubmitClickListener() }

    // Use an activity-scoped selection view model
    private val selectionViewModel by activityViewModels<SelectionViewModel>()

    /**
     * Activity-scoped, so other fragments in the same activity get this same instance.
     */
    private val releaseViewModel by activityViewModels<ReleaseActionViewModel>()

    abstract val selectionMode: SelectionMode

    abstract val titleResId: Int

    open val bottomBarEnabled = true

    abstract val contentResId: Int

    protected abstract fun initViews()

    /**
     * Scoped to this fragment; selectionMode is applied before the view model is returned, so
     * subclasses must have it ready by then.
     */
    override fun createViewModel(): BaseListViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[BaseListViewModel::class.java]
        viewModel.setSelectionMode(selectionMode)
        return viewModel
    }

    override fun observeViewState() {
        super.observeViewState()

        // Forward selection state changes to the release action view model
        listViewModel.selectionState().observe(viewLifecycleOwner) { state ->
            releaseViewModel.updateSelectionState(state)
        }

        // Listen for updated selection so that we can scroll to it
        LiveDataExtensions.observeWithObserver(listViewModel.scrollPosition(), viewLifecycleOwner) { position ->
            binding.recyclerView.post {
                scroller.targetPosition = position
                binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
            }
        }

        // Listen for total selected count for updates
        listViewModel.selectedCount().observe(viewLifecycleOwner, ::selectCountUpdated)

        // Listen for release changes
        LiveDataExtensions.observeWithObserver(
            listViewModel.updatedRelease(),
            viewLifecycleOwner,
            ::onReleaseSelected
        )
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when {
            menuItem.itemId == MenuIds.action_refresh -> {
                refresh()
                true
            }
            menuItem.itemId == MenuIds.action_submit -> {
                onSubmitRequested()
                true
            }
            menuItem.itemId == MenuIds.action_done -> {
                // The selection is stored in the activity-scoped model before leaving, so it
                // outlives this fragment.
                selectionViewModel.setSelectedReleases(listViewModel.selectedReleases())
                navigateBack()
                true
            }
            else -> false
        }
    }

    override fun onOptionsMenuCreated(menu: Menu) {
        // Only show buttons when the list is visible
        menu.findItem(MenuIds.action_submit)?.isVisible = binding.contentView.isVisible
        // Both items follow contentView; showReleases calls invalidateMenu so this runs again once
        // the list is shown.
        menu.findItem(MenuIds.action_done)?.isVisible = binding.contentView.isVisible
    }

    /**
     * Opens detail when navigation is on, otherwise hands the release to the action view model;
     * either way it passes a copy, not the list's own object.
     */
    fun onReleaseSelected(release: Release) {
        if (isNavigationEnabled) {
            navigateTo(ReleaseNavigation.releaseDetail(release.copy()))
        } else {
            releaseViewModel.selectRelease(release.copy())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass views come first; the adapter must exist before setupRecyclerView assigns it.
        initViews()
        setStateViewListeners()
        setupAdapter()
        setupRecyclerView()
    }

    protected open fun buildSubmitClickListener(): View.OnClickListener {
        return View.OnClickListener { onSubmitRequested() }
    }

    protected fun onSubmitRequested() {
        if (listViewModel.hasTaxForm()) {
            submitSelectedReleases()
        } else {
            // The view model is told first, then any open dialog is cancelled; if there is no
            // context the new dialog is null and nothing shows.
            listViewModel.onTaxFormMissing()
            taxFormDialog?.cancel()
            taxFormDialog = createTaxFormDialog()
            taxFormDialog?.show()
        }
    }

    protected abstract fun submitSelectedReleases()

    private fun setupAdapter() {
        adapter = ReleaseAdapter()

        adapter.setSelectionCallback(buildSelectionCallback())
        adapter.setMultiSelectEnabled(selectionMode == SelectionMode.MULTIPLE)
        // Scrolls back to the top when the first row moves away, e.g. a move from 0 to 5, or when
        // the one selected release moves to 0 while row 0 is visible.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                if (fromPosition == 0 || isOnlyItemAtTop(toPosition)) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            // The RecyclerView's own size does not depend on how many items the adapter holds.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            addItemDecoration(createItemDecoration(layoutManager))
            this.adapter = this@ReleaseListFragment.adapter
        }
    }

    private fun buildSelectionCallback(): SelectionCallback {
        return SelectionCallback { index -> listViewModel.onItemSelected(index) }
    }

    private fun isOnlyItemAtTop(toPosition: Int): Boolean {
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        // All three must hold: exactly one selected release, a move to index 0, and row 0 the
        // first visible row.
        return listViewModel.selectedReleases().size == 1 && toPosition == 0 && manager.findFirstVisibleItemPosition() == 0
    }

    protected open fun buildRetryClickListener(): View.OnClickListener {
        return View.OnClickListener { refresh() }
    }

    fun refresh() {
        binding.recyclerView.scrollToPosition(0)
        // Items are cleared only when the view model does not keep them across a refresh; the
        // scroll to the top happens either way.
        if (!listViewModel.keepsItemsOnRefresh()) {
            adapter.setItems(emptyList())
        }
        listViewModel.refresh()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            // Loading hides the content and every state view, leaving only the loading view.
            hideStateViews(hideContent = true)
            ViewVisibility.show(binding.stateLoading)
        } else {
            ViewVisibility.hide(binding.stateLoading)
            adapter.onLoadingFinished()
        }
    }

    open fun showReleases(data: List<Release>) {
        // Read before the content is shown, so stopLoading runs only when this is the first time
        // content appears; later updates leave the loading view as it is.
        val contentVisible = binding.contentView.isVisible

        hideStateViews(hideContent = false)

        adapter.setItems(data)

        ViewVisibility.show(binding.contentView)
        // The menu is rebuilt so onOptionsMenuCreated sees the list and shows submit and done.
        invalidateMenu()

        // Only stop after getting initial results
        if (!contentVisible) {
            stopLoading()
        }
    }

    override fun onDataLoaded(data: Any?) {
        // The loaded data is treated as a release list and passed to showReleases, which
        // subclasses may override.
        showReleases(data as List<Release>)
    }

    override fun onEmpty() {
        // Uses the default hideContent = true, so the list is hidden behind the empty view.
        hideStateViews()
        ViewVisibility.show(binding.emptyView)
    }

    override fun onLoading() {
        adapter.onLoadingStarted()
    }

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)
        hideStateViews()

        // No-connection errors get the disconnected view and any other error gets the generic one;
        // both retry through refresh.
        when (throwable) {
            is NoInternetConnectionException -> ViewVisibility.show(binding.stateDisconnected)
            else -> ViewVisibility.show(binding.errorView)
        }

        stopLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = ReleaseListBinding.inflate(inflater, container, false)

        // The menu is set up only when the bottom bar is enabled, so subclasses that turn it off
        // get no submit or done actions; a list inside a screen with its own menu (Manage
        // releases' container) leaves the menu to that screen.
        if (bottomBarEnabled && parentFragment !is OptionsMenuProvider) {
            setupMenu(contentResId)
        }

        return binding.root
    }

    /**
     * showReleases passes false so the list stays on screen while its items change.
     */
    private fun hideStateViews(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibility.hide(binding.contentView)
        }
        ViewVisibility.hide(binding.emptyView)
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.stateDisconnected)
    }

    protected open fun setStateViewListeners() {
        ViewClickBinder.bind(binding.errorView, retryListener)
        ViewClickBinder.bind(binding.stateDisconnected, retryListener)
        // Tapping the empty view starts the submit flow, not a refresh.
        ViewClickBinder.bind(binding.emptyView, submitClickListener)
    }

    /**
     * Hook called with each selected count from the observer; it does nothing by default.
     */
    protected open fun selectCountUpdated(count: Int) {}

    private fun createTaxFormDialog(): AcquisitionDialog? {
        // Built only while a context exists; only the positive button reports to the view model.
        return context?.let {
            AcquisitionDialog
                .Builder(it)
                .setTitle(R.string.tax_form_dialog_title)
                .setMessage(R.string.tax_form_dialog_description)
                .setPositiveText(R.string.tax_form_dialog_action)
                .setNegativeText(R.string.common_cancel)
                .setCancelable(true)
                .setOnPositiveClick { _, _ ->
                    listViewModel.onTaxFormConfirmed()
                }
                .build()
        }
    }

    override fun setBackCallback(actionBar: ActionBar) {
        // The title comes from the subclass, and the up arrow is always turned on.
        actionBar.setTitle(titleResId)
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    private fun stopLoading() {
        ViewVisibility.hide(binding.stateLoading)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    fun listHost(): ReleaseListHost {
        // Exposes the list view model through the ReleaseListHost type.
        return listViewModel
    }

    override val screenInfo: NavigationTarget get() {
        // Every subclass reports the same shared default target.
        return defaultState
    }
}
