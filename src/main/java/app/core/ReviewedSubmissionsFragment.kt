/*
 * A fragment that shows a paged list of reviewed submissions, driven by a presenter cast from the
 * base class viewModel. onViewCreated builds the adapter, the RecyclerView and the click
 * listeners, then loads if the presenter wants a refresh or the list is empty. Base-class
 * callbacks for the loading, data, error and empty states switch panels, and
 * updateContentVisibility hides the stale panels first. While the fragment is started, media types
 * from the activity-scoped SubmissionViewModel go to the presenter.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.enums.MediaTypeEnum

class ReviewedSubmissionsFragment :
    BaseListFragment<List<UploadableMedia>, ReviewedSubmissionsPresenter>(),
    ItemDecorationProvider {

    /**
     * The presenter must also be a ReleaseListHost, or this cast throws.
     */
    override val pagerHost: ReleaseListHost
        get() = presenter as ReleaseListHost

    override val navigationTarget: NavigationTarget
        get() = getScreenEventTarget()

    /**
     * This is true only after onErrorReceived has shown the panel for a
     * NoInternetConnectionException, and until updateContentVisibility hides it again.
     */
    override val isDisconnected: Boolean
        get() = binding.stateDisconnected.visibility == View.VISIBLE

    lateinit var adapter: ReviewedSubmissionsAdapter
    lateinit var binding: FragmentReviewedSubmissionsBinding
    private val presenter get() = viewModel as ReviewedSubmissionsPresenter
    private val submissionViewModel by activityViewModels<SubmissionViewModel>()

    override fun onStart() {
        super.onStart()
        // Observing in onStart with viewLifecycleOwner registers on each start; onStop removes
        // the observer. The value is asserted non-null before it reaches the presenter.
        submissionViewModel.submissionType.observe(viewLifecycleOwner) { mediaTypeEnum ->
            handleMediaTypeClick(mediaTypeEnum!!)
        }
    }

    override fun onStop() {
        super.onStop()
        submissionViewModel.submissionType.removeObservers(viewLifecycleOwner)
    }

    /**
     * The optional "status" argument is read here. MediaStatus.valueOf throws
     * IllegalArgumentException for an unknown name, and a missing argument leaves the presenter's
     * status unchanged.
     */
    override fun createViewModel(): ReviewedSubmissionsPresenter {
        // Presenter is scoped to this fragment and built by the base class factory
        return ViewModelProvider(this, viewModelFactory).get(ReviewedSubmissionsPresenter::class.java).also { p -> arguments?.getString("status")?.let { p.status = MediaStatus.valueOf(it) } }
    }

    private fun handleMediaTypeClick(mediaTypeEnum: MediaTypeEnum) {
        (presenter as ReviewedSubmissionsPresenter).onMediaTypeSelected(mediaTypeEnum)
    }

    fun createItemClickListener(): ItemClickListener {
        return ItemClickListener { selectedIndex -> launchMediaPicker(selectedIndex) }
    }

    fun createBackClickListener(): View.OnClickListener {
        // The listener runs onRetryClick, which navigates back rather than reloading;
        // setupListeners attaches it to the empty view.
        return View.OnClickListener { onRetryClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewedSubmissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupRecyclerView()
        setupListeners()
        // A view recreated while the presenter still holds data, with no refresh pending, is not
        // reloaded.
        if ((presenter as ReviewedSubmissionsPresenter).shouldRefresh || isContentEmpty()) {
            presenter.load()
        }
    }

    /**
     * With no data yet, loading only shows adapter placeholders and leaves the panels untouched.
     * Otherwise the spinner follows isLoading, and when loading ends the swipe indicator and the
     * adapter's loading state are cleared.
     */
    override fun setLoading(isLoading: Boolean) {
        // Show adapters placeholders on Load when data hasn't been loaded into list yet
        if (isLoading && !(presenter as ReviewedSubmissionsPresenter).hasData()) {
            adapter.showPlaceholders()
        } else {
            VisibilityUtils.setVisible(binding.stateLoading, isLoading)
            // Content is hidden only when the presenter has no data, so a refresh over an existing
            // list keeps it visible.
            updateContentVisibility(!(presenter as ReviewedSubmissionsPresenter).hasData())
            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.stopLoading()
            }
        }
    }

    override fun onLoadStarted() {
        // RecyclerViewUtils.release runs on the list before the presenter refresh; refreshContent
        // also routes here.
        RecyclerViewUtils.release(binding.rvRecentlyReviewed)
        (presenter as ReviewedSubmissionsPresenter).refresh()
    }

    override fun onLoading() = setLoading(true)
    override fun retryLoad() = onRetry()
    override fun refreshContent() = onLoadStarted()
    override fun onRefreshRequested() = refreshData()
    override val isContentStale get() = presenter.shouldRefresh

    override fun onLoadMore() {
        (presenter as ReviewedSubmissionsPresenter).loadNextPage()
    }

    override fun onRetry() {
        (presenter as ReviewedSubmissionsPresenter).load()
    }

    /**
     * The cast to List<UploadableMedia> is unchecked. The state panels are hidden and the content
     * shown before the list is submitted.
     */
    override fun onDataLoaded(data: Any?) {
        updateContentVisibility(false)
        VisibilityUtils.show(binding.contentView)
        adapter.submitList(data as List<UploadableMedia>)
    }

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)
        updateContentVisibility()
        // Both panels get createReloadClickListener in setupListeners.
        when (throwable) {
            is NoInternetConnectionException -> VisibilityUtils.show(binding.stateDisconnected)
            else -> VisibilityUtils.show(binding.errorView)
        }
    }

    override fun onEmpty() {
        updateContentVisibility()
        VisibilityUtils.show(binding.emptyView)
    }

    private fun setupAdapter() {
        adapter = ReviewedSubmissionsAdapter()
        adapter.setItemClickListener(createItemClickListener())
    }

    /**
     * This runs in each onViewCreated against a newly inflated binding, so decorations are added
     * once per view.
     */
    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvRecentlyReviewed.layoutManager = linearLayoutManager
        binding.rvRecentlyReviewed.addItemDecoration(createScrollListener(linearLayoutManager))
        binding.rvRecentlyReviewed.adapter = adapter
        binding.rvRecentlyReviewed.addItemDecoration(
            SpacingItemDecoration()
        )
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        ClickUtils.setClickListener(binding.stateDisconnected, createReloadClickListener())
        ClickUtils.setClickListener(binding.errorView, createReloadClickListener())
        ClickUtils.setClickListener(binding.emptyView, createBackClickListener())
    }

    override fun refreshData() {
        (presenter as ReviewedSubmissionsPresenter).refresh()
    }

    private fun onRetryClick(view: View) {
        navigator?.handleBack()
    }

    private fun launchMediaPicker(selectedIndex: Int) {
        // The tapped index, the presenter's selected types as an array and the reviewed flag are
        // passed to the details destination.
        val action = MediaDetailsDirections.toMediaDetails(
            selectedItemIndex = selectedIndex,
            selectedTypes =
                (presenter as ReviewedSubmissionsPresenter).selectedTypes.toTypedArray(),
            isReviewedContent = true
        )

        navigate(action)
    }

    /**
     * Every state panel is hidden; the content view is hidden too unless hideContent is false, as
     * onDataLoaded passes.
     */
    private fun updateContentVisibility(hideContent: Boolean = true) {
        if (hideContent) VisibilityUtils.hide(binding.contentView)
        VisibilityUtils.hide(binding.emptyView)
        VisibilityUtils.hide(binding.errorView)
        VisibilityUtils.hide(binding.stateDisconnected)
    }

    companion object {
        /**
         * The target is built on first use and shared by all instances of the fragment.
         */
        private val screenEvent = lazy {
            NavigationTarget(
                ScreenType.SUBMISSIONS_REVIEWED, MediaTypeEnum.IMAGE.getName(),
                ScreenEventTrigger.VIEWED_SCREEN_ON_VIEW_CREATED
            )
        }

        fun getScreenEventTarget(): NavigationTarget {
            return screenEvent.value
        }
    }

}
