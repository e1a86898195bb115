/*
 * Counts the pages of pending review items merged so far and tracks whether submissions made the
 * list stale. Loading, error, empty and item states are forwarded to the inherited presenter.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/** Paging state of a review list: the page being merged, loading and error reporting. */
abstract class BaseReviewViewModel(val uploadManager: MediaUploadRepository2) : PendingReviewPresenter(), PagedListSource {
    private var pagesLoaded = 0
    /**
     * One-based: with no pages loaded it is 1, and after two notifyItemsChanged calls it is 3.
     */
    val currentPage: Int get() = pagesLoaded + 1

    abstract override fun getPageSize(): Int
    abstract override fun loadPage(page: Int)

    override fun hasItems() = !isEmpty()
    override fun isConnected() = isNetworkAvailable()
    /**
     * True until notifyItemsChanged runs once after the last resetPageState.
     */
    override fun isFirstPage() = pagesLoaded == 0
    override fun deleteResults(): Flow<MediaEarningsState> = getEvents()

    /** Items were submitted since the list was loaded: the next resume loads it again. */
    private var stale = false
    override val isStale get() = stale

    /**
     * Only the stale flag changes here; resetPageState clears it again.
     */
    override fun updateItems(items: List<PendingItem>) {
        stale = true
    }

    fun prepareLoad() = postLoading()
    fun resetPageState() {
        pagesLoaded = 0
        stale = false
    }
    fun cancelJob() {
        getJob()?.cancel()
    }
    fun reportError(error: Throwable) = pageFailed(error)
    fun notifyItemsChanged(items: List<PendingItem>) {
        // The page is counted before its size is reported, so currentPage already points at the
        // next page when pageLoaded runs.
        pagesLoaded++
        pageLoaded(items.size)
    }
    fun showEmpty() = postNoItems()
    fun showItems(items: List<PendingItem>) = postItems(items)
}
