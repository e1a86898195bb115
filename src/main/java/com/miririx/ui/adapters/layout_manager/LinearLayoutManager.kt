package com.miririx.ui.adapters.layout_manager

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.atomic.AtomicBoolean

@Instrumented
open class LinearLayoutManager : androidx.recyclerview.widget.LinearLayoutManager {
    /**
     * Declared limit of eight visible items; nothing in this class reads it.
     */
    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    /**
     * Null only until a constructor runs; every constructor creates one.
     */
    private var smoothScroller: SmoothScroller? = null

    constructor(context: Context) : super(context) {
        initSmoothScroller(context)
    }

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
    ) : super(
        context, orientation,
        reverseLayout
    ) {
        initSmoothScroller(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initSmoothScroller(context)
    }

    /**
     * This implementation adds smooth scrolling when navigating to an upcoming view that is not on
     * screen at the moment.
     *
     * @param recyclerView The RecyclerView to which this layout manager is attached
     * @param state The current scroll state of the RecyclerView
     * @param adapterPosition Adapter position of the view to show
     */
    override fun c2(
        recyclerView: RecyclerView,
        state: RecyclerView.b0, adapterPosition: Int
    ) {
        // If no scroller exists the call does nothing, so no scroll happens.
        smoothScroller?.also {
            // The target must be set before the scroller is started.
            it.p(adapterPosition)
            d2(it)
        }
    }

    /**
     * Reset smoothScroller with new Context
     */
    private fun initSmoothScroller(context: Context) {
        smoothScroller = SmoothScroller(context)
    }

    /**
     * Tracks whether a smooth scroll is running; the flag is set on start and cleared on stop.
     */
    private open class SmoothScroller(context: Context) : k(context) {
        /**
         * Atomic so the flag can be read safely from another thread while a scroll runs.
         */
        private val scrolling = AtomicBoolean(false)

        /**
         * A value of -1 aligns the target view with the start of the list.
         */
        override fun B(): Int {
            // snap to start
            return -1
        }

        /**
         * Milliseconds per pixel: at 480 dpi this is 5 / 480 ≈ 0.0104, so higher-density screens
         * scroll each pixel faster.
         */
        override fun v(displayMetrics: DisplayMetrics): Float {
            return 5f / displayMetrics.densityDpi
        }

        override fun m() {
            scrolling.set(true)
        }

        override fun n() {
            scrolling.set(false)
        }
    }
}
