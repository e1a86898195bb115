/*
 * Shows a selectable list of pending items with loading, empty, error and disconnected states, and
 * deletes the selected items through an action mode. Items from the contributor view model and the
 * chosen media type from the submission view model are passed to the activity-scoped presenter,
 * which reports back through the base-class callbacks such as onDataLoaded, onEmpty and
 * onErrorReceived. A delete starts in the action mode callback, and its progress comes back
 * through the presenter's deleteResults flow into DeleteResultCollector, which shows a dialog or a
 * message. onViewCreated must run setupActionMode before setupRecyclerView, because the adapter is
 * created there.
 */
package app.core

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Image
import java.lang.ref.SoftReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Instrumented
class PendingReviewFragment : BaseListFragment<List<PendingItem>, PendingReviewPresenter>(),
        ItemDecorationProvider, ActionModeHelper.Listener {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance,
     * including the list that the delete collector updates.
     */
    private val pendingReviewViewModel: SubmissionViewModel by activityViewModels()
    private val contributorViewModel: ContributorViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: PendingReviewBinding
    private lateinit var adapter: PendingReviewAdapter
    private lateinit var actionModeHelper: ActionModeHelper

    /**
     * Kept between delete states so that showOrCreate can reuse the same dialog across repeated
     * Loading emissions.
     */
    private var loadingDialog: AcquisitionDialog? = null

    /**
     * Tracks the single delete collection job so that onStart does not launch a second collector
     * while one is still running.
     */
    private var deleteCollector: Job? = null
    private val listPresenter: PendingReviewPresenter
        get() = viewModel as PendingReviewPresenter

    /**
     * Taken from the activity's ViewModelStore, so a new view of this fragment gets the same
     * presenter, with its selection and paging state.
     */
    override fun createViewModel(): PendingReviewPresenter {
        return ViewModelProvider(
                requireActivity(),
                viewModelFactory
        )[PendingReviewPresenter::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PendingReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onEmpty() {
        clearScreen()
        ViewVisibility.show(binding.emptyView)
    }

    override fun onErrorReceived(throwable: Throwable) {
        // The base handling runs first; only one of the two failure views is then shown.
        super.onErrorReceived(throwable)
        clearScreen()
        if (throwable is NoInternetConnectionException) {
            ViewVisibility.show(binding.stateDisconnected)
        } else {
            ViewVisibility.show(binding.errorView)
        }
    }

    override fun isDisconnectedStateShown(): Boolean {
        // Guards calls that arrive before onCreateView has assigned the binding.
        return if (!::binding.isInitialized) false
        else binding.stateDisconnected.visibility == View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupActionMode creates the adapter that setupRecyclerView attaches.
        setupActionMode()
        setupRecyclerView()
        setupStateListeners()

        if (isListLoadNeeded()) {
            refreshData()
        }

    }

    override fun onStart() {
        super.onStart()
        // These observers are registered in onStart under the view lifecycle owner and removed in
        // onStop; the delete collector runs until the view is destroyed and is started once.
        LiveDataExtensions.observeWithObserver(contributorViewModel.subscribe, viewLifecycleOwner) {
            submitItems(it)
        }
        pendingReviewViewModel.submissionType.observe(viewLifecycleOwner) {
            onMediaTypeSelected(it!!)
        }
        // The check is true both before the first launch (null) and after the job ends, which
        // happens when the previous view lifecycle scope is cancelled on view destruction.
        if (deleteCollector?.isActive != true) deleteCollector = viewLifecycleOwner.lifecycleScope.launch {
            listPresenter.deleteResults().collect(DeleteResultCollector(this@PendingReviewFragment))
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart so that a stop and start cycle never leaves two
        // observers on the same data.
        contributorViewModel.subscribe.removeObservers(viewLifecycleOwner)
        pendingReviewViewModel.submissionType.removeObservers(viewLifecycleOwner)
    }

    private fun setupActionMode() {
        // The helper is a fragment field and outlives the view, so on view recreation only its
        // open action mode is finished; a new adapter is always built.
        if (!::actionModeHelper.isInitialized) {
            actionModeHelper = ActionModeHelper(R.menu.fragment_upload_pending_review_list_selection, this)
        } else {
            actionModeHelper.finishActionMode()
        }

        actionModeHelper.setCallback(SoftReference(createActionModeCallback()))
        adapter = PendingReviewAdapter().apply {
            setSelectionListener(createSelectionListener())
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)

        binding.rvPendingReview.apply {
            this.layoutManager = layoutManager
            addItemDecoration(createScrollListener(layoutManager))
            adapter = this@PendingReviewFragment.adapter
        }
        // Added after the first decoration, so it is applied second.
        binding.rvPendingReview.addItemDecoration(SpacingItemDecoration())
    }

    private fun setupStateListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        ViewClickBinder.bindClick(binding.stateDisconnected, getRetryClickListener())
        ViewClickBinder.bindClick(binding.errorView, getRetryClickListener())
        ViewClickBinder.bind(binding.emptyView, createClickListener())
    }

    private fun createClickListener(): View.OnClickListener {
        return View.OnClickListener { onActionClick(it) }
    }

    private fun onActionClick(view: View) {
        getListListener()?.onEmptyActionClick()
    }

    private fun onRefresh() {
        listPresenter.refresh()
        getListListener()?.onRefresh()
    }

    /**
     * onDataLoaded passes false so the content stays visible while the empty, error and
     * disconnected overlays are hidden.
     */
    private fun clearScreen(hideContent: Boolean = true) {
        if (hideContent) {
            ViewVisibility.hide(binding.contentView)
        }
        ViewVisibility.hide(binding.emptyView)
        ViewVisibility.hide(binding.errorView)
        ViewVisibility.hide(binding.stateDisconnected)
    }

    private fun submitItems(result: List<PendingItem>) {
        listPresenter.updateItems(result)
    }

    private fun onMediaTypeSelected(mte: MediaTypeEnum) {
        listPresenter.setMediaType(mte)
    }

    override fun onDataLoaded(data: Any?) {
        clearScreen(false)
        ViewVisibility.show(binding.contentView)
        // The data is cast to the item list without a check.
        adapter.setItems(data as List<PendingItem>)
    }

    /**
     * Returns to the top before asking the presenter to refresh, so reloaded items are shown from
     * the first position.
     */
    override fun onContentReady() {
        binding.rvPendingReview.scrollToPosition(0)
        listPresenter.refresh()
    }

    override fun onLoading() = setLoading(true)
    override fun retryLoad() = refreshData()
    override fun refreshContent() = onContentReady()
    override fun onRefreshRequested() = refreshData()
    override val isContentStale get() = listPresenter.isStale

    override fun loadNextPage() {
        listPresenter.loadNextPage()
    }

    override fun onPause() {
        super.onPause()
        actionModeHelper.finishActionMode()
    }

    override fun setLoading(isLoading: Boolean) {
        // Loading beyond the first page only shows the adapter footer, so the current rows stay
        // visible. The first page clears the screen and shows the loading state; when loading
        // ends, that state is hidden, the swipe spinner is stopped and the footer is removed.
        if (isLoading && !listPresenter.isFirstPage()) {
            adapter.showLoadingFooter()
        } else {
            clearScreen(true)
            ViewVisibility.setVisible(binding.stateLoading, isLoading)
            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.hideLoadingFooter()
            }
        }
    }

    private fun createSelectionListener(): SelectionListener {
        return object : SelectionListener {
            override fun onItemClick(position: Int) {
                // Plain clicks change the selection only while an action mode is open.
                if (actionModeHelper.isActionModeActive()) {
                    // A selection mode is active
                    listPresenter.toggleSelection(position)
                    actionModeHelper.updateActionMode()
                }
            }

            override fun onItemLongClick(position: Int) {
                // A long click toggles the selection even when no action mode is open, then asks
                // the helper to update its action mode.
                listPresenter.toggleSelection(position)
                actionModeHelper.updateActionMode()
            }
        }
    }

    override fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        return binding.rvPendingReview.startActionMode(callback)
    }

    override fun getAnalyticsSource(): ReleaseListHost? {
        return viewModel as ReleaseListHost?
    }

    override fun getAnalyticsParams(): NavigationTarget {
        return getDefaultParams()
    }

    override fun reportSelectionCount() {
        // Nothing is tracked or cleared while the fragment is shutting down.
        val isShutdown = isShuttingDown()
        if (isShutdown) {
            return
        }

        // The count is read before clearSelection, so the tracked number is the number of items
        // selected before clearing.
        val selectedCount = listPresenter.getSelectedCount()
        listPresenter.clearSelection()
        // Rebinds every row so that no selection highlight remains.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        (analyticsManager as ContributorAnalyticsManager).trackItemsDeleted(selectedCount, getAnalyticsParams())
    }

    private fun createActionModeCallback(): ActionModeHelper.Callback {
        return object : ActionModeHelper.Callback {
            override fun onActionClicked() {
                // The outcome arrives later through deleteResults and is handled by
                // DeleteResultCollector, not here.
                listPresenter.deleteSelected()
            }

            override fun getSelectedCount(): Int {
                return listPresenter.getSelectedCount()
            }
        }
    }

    override fun refreshData() {
        listPresenter.loadData()
    }

    /**
     * A non-cancelable, indeterminate progress dialog, so the user cannot dismiss it while the
     * delete runs.
     */
    private fun buildDeletingDialog(): AcquisitionDialog {
        val deleteTitle = resources.getString(R.string.uploads_deleting)
        return AcquisitionDialog.Builder(requireContext())
                .setContent(deleteTitle)
                .setProgress(true, 0)
                .setIndeterminate(true)
                .setCancelable(false)
                .build()
    }

    /**
     * A nested class holding the fragment reference explicitly; as a nested class in Kotlin it can
     * still reach the fragment's private members.
     */
    class DeleteResultCollector(private val fragment: PendingReviewFragment) :
            FlowCollector<MediaEarningsState> {

        override suspend fun emit(value: MediaEarningsState) {
            handleDeleteResult(value)
        }

        private fun handleDeleteResult(
                state: MediaEarningsState,
        ) {
            // Every emission first dismisses any shown dialog; only a Loading state shows it
            // again, reusing the stored instance when there is one.
            fragment.loadingDialog?.dismiss()
            when (state) {
                is MediaEarningsState.Loading -> {
                    fragment.loadingDialog = showOrCreate(fragment.loadingDialog) {
                        fragment.buildDeletingDialog()
                    }
                }
                is MediaEarningsState.Content<*> -> {
                    // Pushes the returned images into the activity-shared view model so other
                    // observers see the list after the delete.
                    fragment.pendingReviewViewModel.setList(state.items as List<Image>)
                    val message = fragment.getString(R.string.uploads_success_deleting)

                    fragment.showMessage(message, 1)
                }
                else -> {
                    // Every state other than Loading and Content, such as a failure, ends with the
                    // failure message.
                    val message = fragment.getString(R.string.uploads_failed_deleting)
                    fragment.showMessage(message, 0)
                }
            }
        }
    }

    companion object {

        /**
         * Lazily initializes the pending review fragment analytics params
         */

        private val analyticsParams = lazy {
            // Built on the first getDefaultParams call and then shared by every instance of this
            // fragment.
            NavigationTarget(
                    ScreenType.SUBMISSIONS_PENDING_REVIEW,
                    MediaTypeEnum.IMAGE.getName(),
                    ScreenEventTrigger.VIEWED_SCREEN_ON_VIEW_CREATED
            )
        }

        fun getDefaultParams(): NavigationTarget {
            return analyticsParams.value
        }
    }

}
