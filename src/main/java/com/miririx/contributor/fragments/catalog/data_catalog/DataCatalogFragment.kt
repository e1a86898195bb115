/*
 * Shows a scrolling list of catalog items backed by the shared catalog view model and switches the
 * screen among loading, list with header, empty, disconnected and generic error states. The base
 * fragment drives setLoading, onDataLoaded, onEmpty and onErrorReceived, and each of these first
 * hides the other states through clearScreen before showing its own. The adapter is created in
 * setupRecyclerView during onViewCreated, and setLoading and updateOptedOut both use it. Tapping
 * an item opens the detail screen, while the empty view and the header link open contributor
 * website pages in the device's language.
 */
package com.miririx.contributor.fragments.catalog.data_catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActionBar as AppActionBar
import app.core.BaseFragment
import app.core.DataCatalogViewModel as BaseViewModel
import app.core.createScrollListener
import app.core.CatalogDirections
import app.core.DataCatalogAdapter
import app.core.DataCatalogBinding
import app.core.DataCatalogItem
import app.core.ErrorClassifier
import app.core.ExternalUrlOpener
import app.core.LocaleHelper
import app.core.NavigationTarget
import app.core.PagerHost
import app.core.PositionClickListener
import app.core.ReleaseListHost
import app.core.ScreenType
import app.core.StringResources2
import app.core.TextLinkHelper
import app.core.toolbar
import app.core.ViewClickBinder
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.web.contributor.http.UrlBuilder

@Instrumented
class DataCatalogFragment : BaseFragment(), PagerHost {
    /**
     * Assigned in onCreateView, and every view access in this class goes through it.
     */
    lateinit var binding: DataCatalogBinding
    private lateinit var adapter: DataCatalogAdapter

    override val screenInfo: NavigationTarget get() {
        return SCREEN_INFO
    }

    /**
     * The view model is cast directly, so it must also implement ReleaseListHost or this throws
     * ClassCastException.
     */
    override fun getPager(): ReleaseListHost {
        return viewModel as ReleaseListHost
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(BaseViewModel::class.java)
    }

    override fun observeViewState() {
        super.observeViewState()

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume if it is recreated.
        val optedOutState = (viewModel as BaseViewModel).optedOutState()
        optedOutState.observe(viewLifecycleOwner, this::updateOptedOut)
    }

    override fun setLoading(isLoading: Boolean) {
        // If nothing has loaded yet, the adapter's own loading row is shown instead of the
        // full-screen indicator.
        if (isLoading && !(viewModel as BaseViewModel).hasData()) {
            adapter.showLoading()
        } else {
            // With data present, the full-screen indicator follows isLoading: for example,
            // isLoading true shows stateLoading and leaves the adapter's loading row alone, while
            // false hides the indicator and removes that row.
            ViewVisibility.setVisible(
                binding.stateLoading,
                ((isLoading) as Boolean)
            )
            // The list and header are hidden only when there is still no data, so a reload over
            // existing items keeps them visible.
            clearScreen(!(viewModel as BaseViewModel).hasData())
            if (!isLoading) {
                adapter.hideLoading()
            }
        }
    }

    override fun onDataLoaded(data: Any?) {
        // This is an unchecked cast, so the loaded data must be a list of DataCatalogItem.
        showItems(data as MutableList<DataCatalogItem>)
    }

    override fun onEmpty() {
        clearScreen()
        // Unlike the error states, the empty state keeps the header visible above the empty
        // message.
        ViewVisibility.show(binding.header.root)
        ViewVisibility.show(binding.emptyContainer)
    }

    override fun onErrorReceived(throwable: Throwable) {
        clearScreen()
        // Connectivity failures get their own view, and every other throwable falls back to the
        // generic error view; both retry on tap.
        if (ErrorClassifier.isDisconnected(throwable)) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setBackCallback(actionBar: AppActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setTitle(getString(StringResources2.data_catalog_title))
    }

    // The screen has no toolbar of its own: its toolbar is the action bar the activity shows,
    // which is the window's own and is not attached again.
    override fun getToolbar(): Toolbar? = activity?.findViewById(androidx.appcompat.R.id.action_bar)

    /**
     * Left empty so the action bar found by getToolbar is never attached.
     */
    override fun attachToolbar(toolbar: Toolbar) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupHeader()
        setupListeners()
    }

    fun clearScreen(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibility.hide(binding.swipeRefresh)
            ViewVisibility.hide(binding.header.root)
        }
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.emptyContainer)
        ViewVisibility.hide(binding.stateDisconnected)
    }

    private fun openImageAt(pos: Int) {
        val keywords = (viewModel as BaseViewModel).keywords()
        // The adapter position is lowered by one before navigating, so a tap at position 3 opens
        // index 2, and the view model's keywords travel with it as an array.
        navigateTo(
            CatalogDirections.Actions.toCatalogDetails(
                pos - 1,
                keywords.toTypedArray<String?>()
            )
        )
    }

    private fun openDataCatalogWebsite(view: View) {
        val tag = LocaleHelper.getLanguageTag(context)
        // The URL is built from the current language tag, so the page opens in the device's
        // language.
        val url = UrlBuilder.buildContributorWebsiteDataCatalogUrl(tag)
        ExternalUrlOpener.open(requireContext(), url)
    }

    private fun retryClickListener(): View.OnClickListener {
        return (View.OnClickListener { v: View -> this.retryLoad(v) })
    }

    private fun retryLoad(view: View) {
        (viewModel as BaseViewModel).retry()
    }

    /**
     * Runs whenever the link in the header text is tapped and opens the account settings page for
     * the current language tag.
     */
    private fun openAccountSettings(it: String) {
        val tag = LocaleHelper.getLanguageTag(context)
        val url = UrlBuilder.buildContributorWebsiteAccountSettingsUrl(tag)
        ExternalUrlOpener.open(requireContext(), url)
    }

    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener { this.onRefresh() }
        // The error and disconnected views share the same retry behaviour through separate
        // listener instances.
        ViewClickBinder.bind(binding.errorView, retryClickListener())
        ViewClickBinder.bind(binding.stateDisconnected, retryClickListener())
        ViewClickBinder.bind(binding.emptyView, createEmptyClickListener())
    }

    private fun onRefresh() {
        // The pull-to-refresh spinner is cleared at once, and progress is then reported through
        // setLoading.
        binding.swipeRefresh.setRefreshing(false)
        (viewModel as BaseViewModel).retry()
    }

    private fun updateOptedOut(optedOut: Boolean?) {
        // The header and the adapter get the same value so both show the same opted-out state,
        // including null.
        binding.header.setOptedOut(optedOut)
        adapter.setOptedOut(optedOut)
    }

    fun createPageLoader(): PositionClickListener {
        return PositionClickListener { position -> openImageAt(position) }
    }

    fun createEmptyClickListener(): View.OnClickListener {
        return (View.OnClickListener { view: View ->
            this.openDataCatalogWebsite(
                view
            )
        })
    }

    fun setupRecyclerView() {
        adapter = DataCatalogAdapter()
        adapter.setOnImageClick(createPageLoader())

        val manager = LinearLayoutManager(getContext())
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addOnScrollListener(createScrollListener(manager))
    }

    fun setupHeader() {
        // The header starts as not opted out until the opted-out observer delivers a value.
        binding.header.setOptedOut(false)
        TextLinkHelper.setLink(
            binding.header.tvHeaderInfo,
            getString(StringResources2.opted_out_info_message),
            this::openAccountSettings
        )
    }

    fun showItems(data: MutableList<*>) {
        // The title is formatted with the item count, so 12 items yields the count-based title
        // with 12.
        toolbar?.setTitle(
            getString(
                StringResources2.data_catalog_screen_title,
                data.size
            )
        )
        // Passing false hides the error and empty states but keeps the list and header, which are
        // then shown explicitly.
        clearScreen(false)
        ViewVisibility.show(binding.header.root)
        ViewVisibility.show(binding.swipeRefresh)
        adapter.setItems(data as MutableList<DataCatalogItem?>)
    }

    companion object {
        /**
         * This screen always reports the same navigation target, unlike the image screen, which
         * asks its view model.
         */
        private val SCREEN_INFO = NavigationTarget(ScreenType.DATA_CATALOG)
    }
}
