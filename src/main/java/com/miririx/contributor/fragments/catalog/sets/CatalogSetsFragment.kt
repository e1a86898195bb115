/*
 * Shows a contributor's catalog sets in a grid, driven by the state flow of a
 * CatalogSetsViewModel. onViewCreated first sets the title from the navigation argument count. It
 * then builds the adapter, starts collecting state, and attaches the grid layout and the retry
 * buttons. Each state handler calls hideAllStates before showing its own view, so at most one of
 * loading, error, empty, list or disconnected stays visible. The private extensions at the bottom
 * cast the base view model to CatalogSetsViewModel, which createViewModel provides.
 */
package com.miririx.contributor.fragments.catalog.sets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.ActionBar
import androidx.navigation.NavArgsLazy as ArgumentsLazy
import app.core.BaseFragment
import app.core.BaseUserViewModel
import app.core.CatalogSetsFragmentArgs
import app.core.CatalogSetsViewModel
import app.core.CollectionViewHolder
import app.core.ContributorCollectionsAdapter
import app.core.CoroutineLauncher
import com.miririx.contributor.R.dimen as DimenIds
import app.core.FragmentCatalogSetsBinding
import app.core.GridLayoutManagerFactory
import com.miririx.contributor.R.integer as IntegerIds
import com.miririx.contributor.R.menu as LayoutIds
import app.core.MediaEarningsState
import app.core.MenuIds
import com.miririx.contributor.R.plurals as QuantityStringResources
import app.core.ResourceIds
import com.miririx.contributor.R.string as StringIds
import app.core.ViewClickBinder
import app.core.ViewVisibility

@Instrumented
open class CatalogSetsFragment : BaseFragment() {

    // Navigation arguments; fails when the fragment was created without any
    val args: CatalogSetsFragmentArgs by ArgumentsLazy(CatalogSetsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Last count passed to updateTitle, kept so the action bar title from setBackCallback matches
     * the activity title; it stays 0 until refreshTitle runs.
     */
    private var setsCount = 0

    lateinit var binding: FragmentCatalogSetsBinding
    lateinit var contributorCollectionsAdapter: ContributorCollectionsAdapter

    /**
     * Uses the count carried in the navigation arguments, so a title shows before any data
     * arrives; showCollections or onEmpty later replace it.
     */
    open fun refreshTitle() = updateTitle(args.count)

    override fun createViewModel(): CatalogSetsViewModel =
        ViewModelProvider(this, viewModelFactory).get(CatalogSetsViewModel::class.java)

    /**
     * Goes through the casting extension below, so it relies on viewModel being the
     * CatalogSetsViewModel made by createViewModel.
     */
    override val screenInfo get() = viewModel.navigationTarget()

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            MenuIds.action_refresh -> {
                viewModel.refresh()
                true
            }
            else -> false
        }
    }

    /**
     * Other views are hidden only when loading starts; setLoading(false) hides just the spinner
     * and leaves any shown state as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            hideAllStates()
        }

        ViewVisibility.setVisible(binding.stateLoading, isLoading)
    }

    override fun onDataLoaded(data: Any?) {
        // Any non-list data throws ClassCastException here.
        showCollections(data as List<*>)
    }

    override fun onEmpty() {
        hideAllStates()
        ViewVisibility.show(binding.emptyView)
        // Resets both the stored count and the plural title to zero.
        updateTitle(0)
    }

    override fun onErrorReceived(throwable: Throwable) {
        hideAllStates()
        ViewVisibility.show(binding.errorView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCatalogSetsBinding.inflate(inflater, container, false)
        setupMenu(LayoutIds.fragment_catalog_sets)
        return binding.root
    }

    open fun hideAllStates() {
        ViewVisibility.hide(binding.stateLoading)
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.emptyView)
        ViewVisibility.hide(binding.rvCollections)
        ViewVisibility.hide(binding.stateDisconnected)
    }

    open fun createAdapter(): ContributorCollectionsAdapter {
        return ContributorCollectionsAdapter()
    }

    open fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener { viewModel.refresh() }
    }

    open fun createCollectionsListener(): CollectionViewHolder.OnCollectionClickListener =
        object : CollectionViewHolder.OnCollectionClickListener {
            override fun onCollectionClick(id: Int) {
                viewModel.onCollectionClick(id)
            }
        }

    open fun currentSetsCount(): Int = setsCount

    override fun setBackCallback(actionBar: ActionBar) {
        // Reads the stored count, so the back bar title shows whatever updateTitle last recorded.
        actionBar.title = resources.getString(StringIds.catalog_sets_title, currentSetsCount())
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so setsCount already holds the argument count during
        // the base class setup.
        refreshTitle()
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before collection starts, because a Content state calls setItems
        // on the lateinit adapter and would throw if it were unset.
        setupAdapter()
        collectViewModelState()

        setupRecyclerView()

        setupErrorListeners()
    }

    open fun setupAdapter() {
        contributorCollectionsAdapter = createAdapter()
        contributorCollectionsAdapter.setListener(createCollectionsListener())
    }

    private fun collectViewModelState() {
        CoroutineLauncher.launch(this) {
            viewModel.state().collect { handleState(it) }
        }
    }

    open fun setupErrorListeners() {
        ViewClickBinder.setActionButtonListener(binding.errorView, createRetryListener())
        // The disconnected view gets its own retry listener, which also just calls refresh.
        ViewClickBinder.setActionButtonListener(binding.stateDisconnected, createRetryListener())
    }

    open fun setupRecyclerView() {
        binding.rvCollections.setHasFixedSize(true)
        // Grid spacing, item size and the tablet span counts for portrait and landscape all come
        // from resources passed to the factory.
        binding.rvCollections.layoutManager = GridLayoutManagerFactory.create(
            context,
            ResourceIds.margin_small_1,
            ResourceIds.margin_small_2,
            DimenIds.catalog_sets_item_size,
            IntegerIds.catalog_sets_tablet_portrait_span_count,
            IntegerIds.catalog_sets_tablet_landscape_span_count,
        )
        binding.rvCollections.adapter = contributorCollectionsAdapter
    }

    /**
     * Loading only ever turns the spinner on; every other state turns it off through
     * hideAllStates, and unlisted state types are ignored.
     */
    private fun handleState(state: MediaEarningsState) {
        when (state) {
            is MediaEarningsState.Empty -> onEmpty()
            is MediaEarningsState.Content<*> -> showCollections(state.value as List<*>)
            is MediaEarningsState.Failure -> onErrorReceived(state.value)
            MediaEarningsState.Loading -> setLoading(true)
            MediaEarningsState.Offline -> showDisconnected()
            else -> {}
        }
    }

    open fun updateTitle(count: Int) {
        setsCount = count
        // count serves both to pick the plural form and as its format argument; activity?.title
        // skips the update when the fragment is detached.
        activity?.title = resources.getQuantityString(QuantityStringResources.catalog_sets_num_sets, count, count)
    }

    open fun showCollections(data: List<*>) {
        hideAllStates()
        ViewVisibility.show(binding.rvCollections)
        contributorCollectionsAdapter.setItems(data)
        // A list of 12 items stores 12 in setsCount and sets the plural title for 12.
        updateTitle(data.size)
    }

    private fun showDisconnected() {
        hideAllStates()
        ViewVisibility.show(binding.stateDisconnected)
    }

    companion object
}

/**
 * Each of these helpers casts unconditionally, so calling them with any other view model type
 * throws ClassCastException.
 */
private fun BaseUserViewModel.navigationTarget() = (this as CatalogSetsViewModel).navigationTarget()
private fun BaseUserViewModel.refresh() = (this as CatalogSetsViewModel).refresh()
private fun BaseUserViewModel.onCollectionClick(id: Int) = (this as CatalogSetsViewModel).onCollectionClick(id)
private fun BaseUserViewModel.state() = (this as CatalogSetsViewModel).state()
/**
 * These aliases give both states a common value name for handleState.
 */
private val MediaEarningsState.Content<*>.value get() = items
private val MediaEarningsState.Failure.value get() = error
