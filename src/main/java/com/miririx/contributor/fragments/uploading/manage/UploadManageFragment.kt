/*
 * Shows the upload manager: a ViewPager2 of upload pages paired with a tab layout, a media type
 * spinner, and loading, error and disconnected states. The summary view model is activity-scoped,
 * so its summary outlives this view. Base-class hooks (setLoading, onDataLoaded, onErrorReceived)
 * switch which state is visible and rewrite tab titles with Pending, Review, Approved and Rejected
 * counts. Child fragments receive tab callbacks, both as they attach and when already present, so
 * they can request reloads and adds and update the add button. A refresh asked for while no view
 * exists is deferred until onViewCreated.
 */
package com.miririx.contributor.fragments.uploading.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.core.ConsumableEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.R
import com.miririx.contributor.adapters.upload_manage.UploadManageScreen
import com.miririx.ui.views.ViewPager2TabLayout
import app.core.AppForegroundChecker
import app.core.BaseFragment
import app.core.BaseListFragment
import app.core.LiveDataExtensions
import app.core.NavigationTarget
import app.core.RefreshablePage
import app.core.SubmissionFragment
import app.core.SubmissionViewModel
import app.core.TabPagerMediator
import app.core.TabTitleFormatter
import app.core.UploadManageBinding
import app.core.UploadManageTabAdapter
import app.core.UploadSummaryState as UploadSummary
import app.core.UploadTabCallbacks
import app.core.UploadSummaryViewModel as UploadViewModel
import app.core.ViewClickBinder
import app.core.ViewVisibility

/**
 * File-private shorthand for the typed view model, used throughout the fragment.
 */
private fun UploadManageFragment.getViewModel() = uploadViewModel

open class UploadManageFragment : BaseFragment(), RefreshablePage {

    /**
     * The cast holds because createViewModel returns an UploadViewModel.
     */
    internal val uploadViewModel get() = viewModel as UploadViewModel

    /**
     * Shared with the activity; the media type, add and refresh signals travel through it.
     */
    val submissionViewModel: SubmissionViewModel by activityViewModels()

    lateinit var binding: UploadManageBinding

    /**
     * Cleared by reloadIfNeeded before loading, and passed to tabAdapter.onSummary when a summary
     * is empty.
     */
    private var pendingLoad = false

    lateinit var tryAgainClickListener: View.OnClickListener

    /**
     * Set by onPrimaryClick when there is no view; consumed once by flushPendingRefresh.
     */
    private var refreshPending = false

    /**
     * Kept so that onDestroyView can unregister the same listener instance.
     */
    private var fragmentCallbacks: FragmentOnAttachListener? = null

    lateinit var tabAdapter: UploadManageTabAdapter

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the spinner its two-item adapter ahead of the base class setup, so the list exists
        // before any selection is applied.
        setupMediaTypeDropdown()
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViewPager and setupViews, which both use tabAdapter.
        setupTabChangeHandling()
        setupViewPager()
        setupViews()
        flushPendingRefresh()
        // The activity-scoped view model may still hold a summary after the view is recreated; a
        // load is started only when it has none.
        if (!getViewModel().hasSummary()) {
            reloadIfNeeded()
        }
    }

    open fun setupTabChangeHandling() {
        tabAdapter = createTabAdapter()
        // Lets the adapter read and move the pager position without holding the binding.
        tabAdapter.setTabCallbacks(object : UploadManageTabAdapter.Callbacks {

            override fun currentItem(): Int {
                return binding.viewPager.currentItem
            }

            override fun setCurrentItem(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
    }

    open fun setupViewPager() {
        binding.viewPager.adapter = tabAdapter

        // The first child of a ViewPager2 is its internal RecyclerView. The safe cast yields null
        // otherwise, which skips the over-scroll change.
        val navigationView =
            binding.viewPager.getChildAt(0) as? RecyclerView

        navigationView?.overScrollMode = View.OVER_SCROLL_NEVER

        // The configuration lambda is empty; tab titles are filled in later by setTabTitle.
        TabPagerMediator(
            binding.tabLayout,
            binding.viewPager
        ) {
        }.attach()
    }

    private fun setupMediaTypeDropdown() {
        binding.mediaTypeSpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.media_type_dropdown_item,
            arrayOf(
                getString(R.string.common_type_image),
                getString(R.string.common_type_footage)
            )
        )
    }

    override val screenInfo: NavigationTarget? get() = null

    override fun setBackCallback(actionBar: ActionBar) {
        actionBar.setTitle(R.string.uploads_title)
    }

    override fun observeViewState() {
        super.observeViewState()

        LiveDataExtensions.observeWithObserver(getViewModel().screens(), viewLifecycleOwner, ::selectTabByScreen)

        getViewModel().getMediaTypeLiveData().observe(viewLifecycleOwner) {
            // Relies on the enum ordinal matching the spinner's order: image at 0, footage at 1.
            binding.mediaTypeSpinner.setSelection(it.ordinal)
        }

        // Both submission signals refresh the summary with both flags false, as tab reload
        // requests do; onPrimaryClick and flushPendingRefresh pass true.
        LiveDataExtensions.observeWithObserver(submissionViewModel.getRefreshSignal() as LiveData<ConsumableEvent<Any>>, viewLifecycleOwner) {
            getViewModel().refreshSummary(false, false)
        }

        LiveDataExtensions.observeWithObserver(submissionViewModel.getList() as LiveData<ConsumableEvent<Any>>, viewLifecycleOwner) {
            getViewModel().refreshSummary(false, false)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The refresh item reloads the summary, but the item still goes to the tab adapter, whose
        // result is returned.
        if (menuItem.itemId == R.id.action_refresh) {
            reloadUploads()
        }
        return tabAdapter.onMenuItem(menuItem)
    }

    private fun reloadUploads() {
        // Both flags are true only when no summary exists yet, e.g. a retry after a failed first
        // load; otherwise both are false.
        getViewModel().refreshSummary(!getViewModel().hasSummary(), !getViewModel().hasSummary())
    }

    override fun onOptionsMenuCreated(menu: Menu) {
        menu.findItem(R.id.action_add).isVisible = isAddEnabled
    }

    private val isAddEnabled: Boolean
        get() {
            // Add is offered only when the current tab allows it and neither the error view nor
            // the disconnected view is showing.
            return tabAdapter.canAdd() &&
                    binding.errorView.visibility != View.VISIBLE &&
                    binding.stateDisconnected.visibility != View.VISIBLE
        }

    private fun selectTabByScreen(screen: UploadManageScreen) {
        val index = tabAdapter.indexOf(screen.id)
        // The index is computed now and applied on the pager's message queue. An index of -1 skips
        // the jump, but notifyDataChanged still runs.
        binding.viewPager.post {
            if (index != -1) {
                binding.viewPager.setCurrentItem(index, false)
            }

            tabAdapter.notifyDataChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UploadManageBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setupViews() {
        tryAgainClickListener = createTryAgainClickListener()

        fragmentCallbacks = createFragmentCallbacks()
        // Covers fragments that attach later; the loop below covers those already attached, such
        // as fragments restored with the view.
        childFragmentManager.addFragmentOnAttachListener(fragmentCallbacks!!)

        ViewClickBinder.bind(binding.errorView, tryAgainClickListener)
        ViewClickBinder.bind(binding.stateDisconnected, tryAgainClickListener)

        // Fragments already attached when the view is created are bound here.
        for (fragment in childFragmentManager.fragments) {
            bindFragmentListener(fragment)
        }

        binding.ibAdd.setOnClickListener { submissionViewModel.emitRefresh() }
        binding.mediaTypeSpinner.onItemSelectedListener = createItemSelectedListener()
    }

    private fun flushPendingRefresh() {
        if (refreshPending) {
            refreshPending = false
            // Consumes the deferred request once, with the same flags onPrimaryClick uses.
            getViewModel().refreshSummary(true, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener so that later child attaches no longer bind callbacks that
        // touch this destroyed view's binding.
        fragmentCallbacks?.let { fragmentCallbacks ->
            childFragmentManager.removeFragmentOnAttachListener(fragmentCallbacks)
        }
    }

    override fun onPrimaryClick() {
        // With no view the binding cannot be touched, so the request waits for onViewCreated.
        if (view != null) {
            getViewModel().refreshSummary(true, true)
        } else {
            refreshPending = true
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Starting a load hides the other states; the border is shown whether or not loading.
            hideStates()
        }

        ViewVisibility.setVisible(binding.stateLoading, isLoading)

        setBorderVisible(true)
    }

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)

        setBorderVisible(true)

        hideStates()

        // A NoInternetConnectionException gets the disconnected view; any other error gets the
        // generic error view, and both retry through tryAgainClickListener.
        if (throwable is NoInternetConnectionException) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    fun setBorderVisible(isVisible: Boolean) {
        if (isVisible) {
            // The border shows during loading and errors and is removed once content is shown.
            getView()?.setBackgroundResource(R.drawable.border_bottom)
        } else {
            getView()?.background = null
        }
    }

    override fun onDataLoaded(data: Any?) {
        // Throws ClassCastException if the base class delivers anything other than an
        // UploadSummary.
        data as UploadSummary
        hideStates()

        ViewVisibility.show(binding.contentView)

        setBorderVisible(false)

        updateTabTitles(data)

        // The tab adapter is told only about empty summaries, together with pendingLoad.
        if (data.isEmpty) {
            tabAdapter.onSummary(pendingLoad)
        }
    }

    override fun createViewModel(): UploadViewModel {
        // Scoped to the activity, so a summary survives view recreation and is shared with
        // anything else obtaining it from the same activity.
        return ViewModelProvider(requireActivity(), viewModelFactory)[UploadViewModel::class.java]
    }

    private fun reloadIfNeeded() {
        pendingLoad = false

        getViewModel().loadSummary()
    }

    private fun bindFragmentListener(fragment: Fragment) {
        // Only list and submission fragments get callbacks, through different properties; any
        // other child is ignored.
        when (fragment) {
            is BaseListFragment<*, *> -> fragment.callbacks = createTabCallbacks()
            is SubmissionFragment -> fragment.binding = createTabCallbacks()
        }
    }

    fun createFragmentCallbacks(): FragmentOnAttachListener {
        return FragmentOnAttachListener { _, fragment ->
            bindFragmentListener(fragment)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the view model each time the fragment leaves the started state.
        getViewModel().stop()
    }

    fun setTabTitle(uploadScreen: UploadManageScreen, count: Int) {
        // Nothing happens when no tab matches. Without a context the title falls back to an empty
        // string.
        getTabFor(uploadScreen)?.let { tab: TabLayout.Tab ->
            val title = context?.let {
                TabTitleFormatter.format(it, uploadScreen.titleRes, uploadScreen.countTitleRes, count)
            } ?: ""
            ViewPager2TabLayout.setTitle(tab, title)
        }
    }

    private fun createItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The spinner position is mapped to a media type, and the result is forwarded to
                // the shared submission view model.
                val mediaType = getViewModel().setMediaType(pos)
                submissionViewModel.setSubmissionType(mediaType)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // noop
            }
        }
    }

    fun getTabFor(uploadScreen: UploadManageScreen): TabLayout.Tab? {
        val index = tabAdapter.indexOf(uploadScreen.id)

        // getTabAt returns null for -1 or any index past the last tab, which setTabTitle then
        // skips.
        return binding.tabLayout
            .getTabAt(index)
    }

    open fun createTabAdapter(): UploadManageTabAdapter {
        return UploadManageTabAdapter(this)
    }

    private fun updateTabTitles(summary: UploadSummary) {
        setTabTitle(UploadManageScreen.Pending, summary.pendingCount)
        setTabTitle(UploadManageScreen.Review, summary.getReviewCount())
        setTabTitle(UploadManageScreen.Approved, summary.getApprovedCount())
        setTabTitle(UploadManageScreen.Rejected, summary.getRejectedCount())
    }

    private fun createTryAgainClickListener(): View.OnClickListener {
        // Retry refreshes the tab pages, when allowed, and also reloads the summary.
        return View.OnClickListener {
            refreshIfConnected()
            reloadUploads()
        }
    }

    fun refreshIfConnected() {
        // Tab pages are refreshed only while AppForegroundChecker reports the app in the
        // foreground.
        if (AppForegroundChecker.isAppForeground(context)) {
            tabAdapter.refresh()
        }
    }

    fun createTabCallbacks(): UploadTabCallbacks {
        // Each call builds a new callbacks object bound to this fragment.
        return object : UploadTabCallbacks {
            override fun onAddRequested() {
                // Switches to the Pending page before signalling the submission view model.
                tabAdapter.selectDefault(UploadManageScreen.Pending)
                submissionViewModel.emitRefresh()
            }

            override fun onStateChanged() {
                // Re-evaluates isAddEnabled whenever a child reports a state change.
                ViewVisibility.setVisible(binding.ibAdd, isAddEnabled)
            }

            override fun onReloadRequested() {
                if (AppForegroundChecker.isAppForeground(context)) {
                    getViewModel().refreshSummary(false, false)
                }
            }
        }
    }

    /**
     * Callers hide all three views and then show the one they need.
     */
    fun hideStates() {
        ViewVisibility.hide(binding.stateDisconnected)
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.contentView)
    }
}
