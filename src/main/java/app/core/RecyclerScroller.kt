/*
 * Jumps a RecyclerView straight back to its first position, without animating.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

object RecyclerScroller {
    fun scrollToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }
}
