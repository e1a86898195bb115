/*
 * Adds a fixed pixel gap under list items, and optionally above the first one, then paints the
 * band below each attached item in the given colour. includeFirst and includeLast return the
 * decoration itself, so they can be chained before it is added. By default there is no top gap,
 * and the last item keeps its bottom gap.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap of the given size between list items, filled with the given colour. */
class SpacingDecoration(context: Context, colorRes: Int, dimenRes: Int) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(dimenRes)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }
    private var first = false
    private var last = true

    fun includeFirst(include: Boolean) = apply { first = include }

    fun includeLast(include: Boolean) = apply { last = include }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 && first) outRect.top = spacing
        // Example: with three items and includeLast(false), positions 0 and 1 get a bottom gap and
        // position 2 gets none.
        if (position != state.itemCount - 1 || last) outRect.bottom = spacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + spacing).toFloat(), paint)
        }
    }
}
