/*
 * Loads a URL into an ImageView with Coil and passes the request's start, success and error on to
 * the ImageTransformation in the parameters, when one is set.
 */
package app.core

import android.widget.ImageView
import coil.load
import coil.size.Size

/** Loads a parameterised image into a view through the app's Coil image loader. */
object ImageLoaderHelper {
    @JvmStatic
    fun load(imageView: ImageView, params: ImageLoaderParam) {
        // A blank URL names no image (a video without thumbnail assets): nothing loads and no
        // failure is told, so a dual view keeps its lo-fi image.
        if (params.url.isNullOrBlank()) return
        val callback = params.transformation
        imageView.load(params.url) {
            // Preloading asks for the image at its original pixel size instead of a size taken
            // from the view.
            if (params.preload) size(Size.ORIGINAL)
            // Success calls onReady before onSuccess, and an error calls onError before onHide, so
            // a transformation sees the same order on every load.
            listener(
                onStart = { callback?.onLoading() },
                onSuccess = { _, _ -> callback?.onReady(); callback?.onSuccess() },
                onError = { _, _ -> callback?.onError(); callback?.onHide() }
            )
        }
    }
}
