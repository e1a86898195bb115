package app.core

/** Told how an image load goes; each step does nothing unless overridden. */
open class ImageLoadCallback : ImageTransformation {
    override fun onLoading() {}
    override fun onSuccess() {}
    override fun onError() {}
    open fun onFailure() {}
}
