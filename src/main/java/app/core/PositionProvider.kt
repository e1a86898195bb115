/*
 * LinearPositionProvider answers both questions from a LinearLayoutManager;
 * findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid out.
 */
package app.core

import androidx.recyclerview.widget.LinearLayoutManager

/** Where a list's layout stands, for the paging scroll listener. */
interface PositionProvider {
    fun itemCount(): Int
    fun lastVisiblePosition(): Int
}

class LinearPositionProvider(private val layoutManager: LinearLayoutManager) : PositionProvider {
    override fun itemCount(): Int = layoutManager.itemCount
    override fun lastVisiblePosition(): Int = layoutManager.findLastVisibleItemPosition()
}
