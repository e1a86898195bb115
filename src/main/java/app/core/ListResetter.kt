/*
 * Helpers for bringing lists and screens back to their top, plus a pager refresh for taps on an
 * empty state.
 */
package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Brings a list back to its first row. */
object ListResetter {
    /**
     * A linear layout manager puts row 0 flush with the top. scrollToPositionWithOffset returns
     * Unit, so the scrollToPosition fallback runs only when the cast fails.
     */
    fun reset(list: RecyclerView) {
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0) ?: list.scrollToPosition(0)
    }
}

/** A screen whose content can be scrolled back to its top, e.g. on a second tap of its tab. */
interface ScrollableScreen {
    fun scrollToTop()
}

fun PagerHost.onEmptyStateClicked() = getPager().refresh()
