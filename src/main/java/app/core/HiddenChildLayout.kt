package app.core

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewLayer

/**
 * Zero-sized and tagged to be hidden in the inspector; it never lays out its children.
 */
open class HiddenChildLayout(context: Context) : ViewGroup(context) {
    private var drawing = false

    fun drawLayerChild(layer: RenderLayer, child: View, time: Long) {
        super.drawChild(layer.asCanvas(), child, time)
    }

    init {
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    // children are only reported while this container is drawing them
    override fun getChildCount(): Int {
        // Outside dispatchDraw, traversals see no children.
        return if (drawing) super.getChildCount() else 0
    }

    /**
     * Dispatches drawing only when some child layer reports it needs to be drawn, toggling
     * [drawing] around the call into super.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Uses super because the override returns 0 here. Every child must be a ViewLayer, or the
        // cast throws.
        val childCount = super.getChildCount()
        var childDrawn = false
        @Suppress("LoopToCallChain")
        for (i in 0 until childCount) {
            val child = getChildAt(i) as ViewLayer
            if (child.v()) {
                childDrawn = true
                break
            }
        }

        if (!childDrawn) return

        drawing = true
        try {
            super.dispatchDraw(canvas)
        } finally {
            // Cleared in finally so a throwing draw cannot leave children visible.
            drawing = false
        }
    }

    /**
     * Layout requests are ignored.
     */
    override fun requestLayout() {
    }

    /**
     * Children are not laid out by this container.
     */
    override fun onLayout(is_changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always measures as 0 by 0, whatever the specs.
        setMeasuredDimension(0, 0)
    }
}
