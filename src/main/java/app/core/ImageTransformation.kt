package app.core

/** Told how an image load goes. */
interface ImageTransformation {
    fun onLoading()
    fun onSuccess()
    fun onError()
}
