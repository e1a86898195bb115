/*
 * Replaces DualImageView's top layer with a ZoomableImageContainer inflated from a layout, exposes
 * that container's inner ImageView as the top image, and shows the bottom image scaled to fit.
 */
package com.miririx.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.core.R
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer

class ZoomableDualImageView : DualImageView {

  override val topImageView: ImageView
    get() {
      // Throws ClassCastException if viewTop is not a ZoomableImageContainer.
      return (viewTop as ZoomableImageContainer).imageView
    }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
  ) : super(context, attrs, defStyle)

  override fun inflateBottomImageView(inflater: LayoutInflater): ImageView {
    var imageView = super.inflateBottomImageView(inflater)
    // FIT_CENTER keeps the aspect ratio and fits the whole image inside the view, so nothing is
    // cropped.
    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    return imageView
  }

  override fun inflateTopView(inflater: LayoutInflater): View {
    return inflateImageContainer(inflater)
  }

  fun inflateImageContainer(inflater: LayoutInflater): ZoomableImageContainer {
    // With attachToRoot false, the inflated view itself is returned rather than the parent, and it
    // is not added here.
    return inflater.inflate(
      R.layout.zoomable_dual_imageview_imageview,
      this,
      false
    ) as ZoomableImageContainer
  }

}
