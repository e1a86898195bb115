/*
 * Loads two images into a DualImageView: a lo-fi one into the bottom view and a hi-fi one into the
 * top view. displayUnWaterMarkedImage maps a Media to both URLs and passes them to
 * displayDualImage. That method builds one ImageLoaderParam per URL and loads each through
 * ImageLoaderHelper. The callback classes forward load events to an optional ImageLoadCallback,
 * and the hi-fi callback also changes the views. No state is kept between calls.
 */
package com.miririx.contributor.image

import android.view.View
import app.core.ImageLoaderHelper
import app.core.ImageLoadCallback
import app.core.ImageLoadMapper
import app.core.ImageLoaderParam
import app.core.ImageSource
import app.core.ImageTransformation
import com.bumptech.glide.Priority
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.Media
import com.miririx.ui.views.DualImageView

@Instrumented
object ContributorImageLoader {

    /**
     * Receiver form that passes this view as the target, so callers can write
     * view.displayUnWaterMarkedImage(...).
     */
    fun DualImageView.displayUnWaterMarkedImage(media: Media?, availableWidth: Int, useFadeIn: Boolean, imageLoadListener: ImageLoadCallback? = null) {
        displayUnWaterMarkedImage(media, this, availableWidth, useFadeIn, imageLoadListener)
    }

    fun displayUnWaterMarkedImage(media: Media?, imageView: DualImageView, availableWidth: Int, useFadeIn: Boolean, imageLoadListener: ImageLoadCallback?) {
        // A null media makes both data objects null, so both URLs are null and displayDualImage
        // loads nothing.
        val imageLoadData = media?.let { ImageLoadMapper.toImageLoadData(it) }

        val imageLoadContributorData = media?.let { ImageLoadMapper.toContributorLoadData(it, availableWidth) }

        // No hifiImageOptions is passed here, so the hi-fi load keeps the default null data
        // source.
        displayDualImage(
            lofiImageUrl = imageLoadData?.imageUrl,
            lofiImageOptions = imageLoadData?.imageSize,
            hifiImageUrl = imageLoadContributorData?.imageUrl,
            useFadeIn = useFadeIn,
            imageLoadListener = imageLoadListener,
            imageView = imageView
        )
    }

    /**
     * display a lo-fi image in the bottom view and a hi-fi image in the top view
     */
    fun displayDualImage(
        lofiImageUrl: String? = null,
        lofiImageOptions: ImageSource? = null,
        useFadeIn: Boolean = false,
        hifiImageUrl: String? = null,
        hifiImageOptions: ImageSource? = null,
        imageLoadListener: ImageLoadCallback? = null,
        imageView: DualImageView,
    ) {
        // Each half is skipped when its URL or its child view is null, so either image can load on
        // its own. useFadeIn is handed to withPreload for the lo-fi load only.
        lofiImageUrl?.let { nonNullImageUrl ->
            imageView.bottomImageView?.let { bottomImageView ->
                val imageLoadData = ImageLoaderParam.Builder(nonNullImageUrl)
                    .withDataSource(lofiImageOptions)
                    .withPreload(useFadeIn)
                    .withTransformation(LofiImageLoadCallback(imageLoadListener))
                    .build()

                ImageLoaderHelper.load(bottomImageView, imageLoadData)
            }
        }

        // The hi-fi load gets Priority.IMMEDIATE and a callback told whether a lo-fi URL was
        // given.
        hifiImageUrl?.let { nonNullImageUrl ->
            imageView.topImageView?.let { topImageView ->
                val imageLoadData = ImageLoaderParam.Builder(nonNullImageUrl)
                    .withDataSource(hifiImageOptions)
                    .withPriority(Priority.IMMEDIATE)
                    .withTransformation(
                        HifiImageLoadCallback(
                            imageLoadListener,
                            imageView,
                            lofiImageUrl
                        )
                    )
                    .build()

                ImageLoaderHelper.load(topImageView, imageLoadData)
            }
        }
    }

    /**
     * Forwards only onReady, as onLofiReady; a null listener makes it a no-op.
     */
    class LofiImageLoadCallback(private val callback: ImageLoadCallback?) :
        ImageTransformation {

        override fun onReady() {
            callback?.onLofiReady()
        }

    }

    class HifiImageLoadCallback(
        private val callback: ImageLoadCallback?,
        private val imageView: DualImageView,
        private val lofiImageUrl: String?
    ) :
        ImageTransformation {

        override fun onReady() {
            // Ready is reported only when no lo-fi URL was requested; with a lo-fi URL this event
            // is silent.
            if (lofiImageUrl == null) {
                callback?.onHifiReadyWithoutLofi()
            }
        }

        override fun onSuccess() {
            callback?.onHifiSuccess()
            // show the hi-fi image and release the lo-fi one
            imageView.topImageView?.visibility = View.VISIBLE
            // Clearing the bottom bitmap after the top view is made visible drops the lo-fi image
            // once the hi-fi one covers it.
            imageView.bottomImageView?.setImageBitmap(null)
        }

        /**
         * INVISIBLE keeps the top view's layout space, unlike GONE.
         */
        override fun onHide() {
            callback?.onHifiHide()
            // keep the hi-fi view hidden
            imageView.topImageView?.visibility = View.INVISIBLE
        }
    }


}
