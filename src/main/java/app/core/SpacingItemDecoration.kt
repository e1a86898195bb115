/*
 * Adds a 4 dp bottom offset to every row, truncated to whole pixels: at density 2.625 that is
 * 10.5, which becomes 10.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A small gap under each row. */
open class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (4 * view.resources.displayMetrics.density).toInt()
    }
}
