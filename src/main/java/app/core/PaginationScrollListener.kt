/*
 * The listener reads positions through a PositionProvider and leaves the loading flag, the
 * last-page check and the fetch itself to subclasses. The extension function builds a listener for
 * a LinearLayoutManager through PagerHost.Helpers.
 */
package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to within a page of its end, or is laid out
 * with that end in view, so a list that needs no scroll gets its next page too.
 */
abstract class PaginationScrollListener(
    private val positions: PositionProvider,
    private val pageSize: Int
) : RecyclerView.OnScrollListener() {
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A layout (dy 0) counts once the list holds a full page, as after a page has loaded.
        if (dy < 0 || dy == 0 && positions.itemCount() < pageSize || isLoading() || isLastPage()) return
        // With pageSize 20 and 40 items, a last visible position of 29 gives 29 + 10 = 39 >= 39,
        // so loadMore runs; at position 28 it does not.
        if (positions.lastVisiblePosition() + pageSize / 2 >= positions.itemCount() - 1) loadMore()
    }
}

fun PagerHost.createScrollListener(layoutManager: LinearLayoutManager): PaginationScrollListener =
    PagerHost.Helpers.createLinearController(this, layoutManager)
