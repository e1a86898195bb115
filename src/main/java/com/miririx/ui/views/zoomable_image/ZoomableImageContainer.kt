/*
 * Puts one ImageView, sized to fill the frame both ways, inside this container. Scale type and
 * drawable set here go straight to that view, and callers can also reach it directly as imageView.
 */
package com.miririx.ui.views.zoomable_image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/** A frame holding one image view. */
class ZoomableImageContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType
    }

    fun setImageDrawable(drawable: Drawable?) = imageView.setImageDrawable(drawable)
}
