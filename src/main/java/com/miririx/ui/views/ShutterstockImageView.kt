/*
 * An AppCompatImageView that carries an identifier string, read from the identifier XML attribute
 * or set later. The identifier is attached to any exception thrown while drawing, and the
 * exception is then recorded with Crashlytics.
 */
package com.miririx.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.R

/**
 * Custom ImageView for adding identifiers to our ImageViews.
 */
@Instrumented
class ShutterstockImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ShutterstockImageView)
        try {
            identifier = typedAttrs.getString(R.styleable.ShutterstockImageView_identifier) ?: ""
        } finally {
            typedAttrs.recycle()
        }
    }

    /**
     * Kotlin runs this initializer before the constructor body, so it does not overwrite the value
     * read from XML.
     */
    var identifier: String = ""

    /**
     * A failed draw is swallowed, so that frame's content is missing. The original exception stays
     * attached as the cause.
     */
    override fun onDraw(canvas: Canvas) {
        // Drawing failures are reported instead of crashing the app.
        try {
            super.onDraw(canvas)
        } catch (ex: Exception) {
            // Report the failure to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(Exception("ShutterstockImageView :" + identifier, ex))
        }
    }
}
