/*
 * Tracks paging state for a list view model: the last loaded page, whether a load is running,
 * whether the last page was reached, and whether the last attempt failed. Subclasses implement
 * loadPage and must report back through pageLoaded or pageFailed, which clear the loading flag.
 * loadInitial resets the state and requests page 1, and each later loadNextPage requests page + 1.
 */
package app.core

import com.miririx.common.exceptions.NoInternetConnectionException

/**
 * A view model that loads its list a page at a time: the paging scroll listener asks it for the
 * next page; a page shorter than the page size is the last.
 */
abstract class ReleaseListHost : BaseUserViewModel() {
    private var page = 0
    private var loading = false
    private var lastPage = false
    private var failed = false

    abstract fun getPageSize(): Int

    abstract fun hasItems(): Boolean

    abstract fun loadPage(page: Int)

    open fun isConnected(): Boolean = true

    open fun isLoading(): Boolean = loading

    fun isLastPage(): Boolean = lastPage

    fun hasFailed(): Boolean = failed

    /**
     * True only before any page has loaded and while none is loading.
     */
    fun needsRefresh(): Boolean = page == 0 && !loading

    fun loadInitial() {
        reset()
        loadNextPage()
    }

    fun refresh() = loadInitial()

    fun loadNextPage() {
        // This reads the field, not isLoading, so an override of isLoading does not change this
        // guard.
        if (loading || lastPage) return
        if (!isConnected()) {
            postError(NoInternetConnectionException())
            return
        }
        loading = true
        failed = false
        // Pages are 1-based: after reset, page is 0, so this asks for page 1.
        loadPage(page + 1)
    }

    open fun reset() {
        page = 0
        loading = false
        lastPage = false
        failed = false
    }

    /**
     * Example with a page size of 20: 20 rows keep paging open, and the next request is page 2; 7
     * rows mark the last page. A final page of exactly 20 rows costs one more request, which
     * returns 0.
     */
    fun pageLoaded(count: Int) {
        loading = false
        page++
        lastPage = count < getPageSize()
    }

    fun pageFailed(error: Throwable) = postError(error)

    /**
     * The flags are updated before the base class posts the error. A missing connection in
     * loadNextPage also lands here, leaving failed true and loading false.
     */
    override fun postError(throwable: Throwable) {
        loading = false
        failed = true
        super.postError(throwable)
    }

    /**
     * Posts a copy, so later changes to the caller's list do not alter the posted value.
     */
    fun postItems(items: List<*>) = postData(items.toList())

    fun postNoItems() = getState().postValue(UiState.LoadStateContent())
}
