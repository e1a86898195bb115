package com.miririx.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.R

/**
 * Layout that contains two image views, one on top of the other.
 */
@Instrumented
open class DualImageView : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The identifier is read before the child views are created, so their tags can use it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.DualImageView)
        try {
            // A missing attribute leaves the identifier empty, so the children end up tagged
            // "-bottom" and "-top".
            identifier = typedAttrs.getString(R.styleable.DualImageView_images_identifier) ?: ""
        } finally {
            // Recycled in finally, so the typed array is returned even when reading the attribute
            // throws.
            typedAttrs.recycle()
        }

        setupImageViews(context)
    }

    // To indentify these for debugging, if the identifier is set.
    protected var identifier = ""

    protected var viewTop: View? = null
    var bottomImageView: ImageView? = null
        protected set

    /**
     * Return the top image view of this dual layout or null if not set.
     */
    open val topImageView: ImageView?
        get() = viewTop as ImageView?

    protected open fun inflateTopView(inflater: LayoutInflater): View {
        return inflateImageView(inflater)
    }

    protected open fun inflateBottomImageView(inflater: LayoutInflater): ImageView {
        return inflateImageView(inflater)
    }

    /**
     * Inflated with attachToRoot false so that the view is added explicitly and in order by
     * setupImageViews.
     */
    private fun inflateImageView(inflater: LayoutInflater): ShutterstockImageView {
        return inflater.inflate(
            R.layout.dual_imageview_imageview,
            this,
            false
        ) as ShutterstockImageView
    }

    private fun setupImageViews(context: Context) {
        val inflater = LayoutInflater.from(context)

        // add the bottom image view first so it is behind the top one.
        bottomImageView = inflateBottomImageView(inflater)
        (bottomImageView as? ShutterstockImageView)?.identifier = "$identifier-bottom"
        // Child order decides drawing order: a view added later is drawn over the ones added
        // before it.
        addView(bottomImageView)

        // add the top image view.
        viewTop = inflateTopView(inflater)
        (viewTop as? ShutterstockImageView)?.identifier = "$identifier-top"
        addView(viewTop)
    }

    companion object {
        /**
         * An elevation value of eight; nothing in this class reads it.
         */
        const val DEFAULT_ELEVATION: Int = 8
    }
}
