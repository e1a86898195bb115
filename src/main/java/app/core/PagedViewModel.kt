/*
 * Maps the ReleaseListHost paging hooks onto earnings-specific abstract methods: page size comes
 * from getMonthsPerPage, connectivity from isOnline, and emptiness from hasNoEarnings. loadPage
 * records the page, posts loading, then starts the subclass load. The show and record helpers pass
 * results back to the host's post methods.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren

/** A view model that loads earnings a page of months at a time through the paging scroll listener. */
abstract class PagedViewModel : ReleaseListHost() {
    /**
     * Kept so that showLoadedContent starts loading the page that was last requested.
     */
    private var currentPage = 1

    abstract fun startLoading(page: Int)

    abstract fun hasNoEarnings(): Boolean

    abstract fun getMonthsPerPage(): Int

    open fun isOnline(): Boolean = true

    override fun isConnected(): Boolean = isOnline()

    override fun getPageSize(): Int = getMonthsPerPage()

    override fun hasItems(): Boolean = !hasNoEarnings()

    fun hasCachedData(): Boolean = hasItems()

    override fun loadPage(page: Int) {
        currentPage = page
        postLoading()
        startLoading(page)
    }

    fun initPages(firstPage: Int) {
        currentPage = firstPage
        loadInitial()
    }

    fun cancelPendingRequests() = viewModelScope.coroutineContext.cancelChildren()

    fun showEmptyState() = postNoItems()

    fun showLoadedContent() = startLoading(currentPage)

    fun showError(error: Throwable) = pageFailed(error)

    fun recordLoadedItems(items: List<*>) = pageLoaded(items.size)

    fun showPages(items: List<EarningsItem>) = postItems(items.mapNotNull { it.model })
}
