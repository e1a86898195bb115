package app.core

import android.widget.ImageView
import coil.load
import coil.size.Size

/** Loads a parameterised image into a view through the app's Coil image loader (ContributorImageLoader's ImageDisplayer). */
object ImageLoaderHelper {
    @JvmStatic
    fun load(imageView: ImageView, params: ImageLoaderParam) {
        val callback = params.transformation
        imageView.load(params.url) {
            if (params.preload) size(Size.ORIGINAL)
            listener(
                onStart = { callback?.onLoading() },
                onSuccess = { _, _ -> callback?.onReady(); callback?.onSuccess() },
                onError = { _, _ -> callback?.onError(); callback?.onHide() }
            )
        }
    }

    @JvmStatic
    fun displayImage(imageView: ImageView, params: ImageLoaderParam) = load(imageView, params)
}
