/*
 * Implementers override only the steps they need; ImageLoaderHelper calls them in the order start,
 * ready then success, or error then hide.
 */
package app.core

/** Told how an image load goes: loading, ready and shown, or failed and hidden. Each step does nothing unless overridden. */
interface ImageTransformation {
    fun onLoading() {}
    fun onReady() {}
    fun onSuccess() {}
    fun onError() {}
    fun onHide() {}
}
