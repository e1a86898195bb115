/*
 * Subclasses override only the steps they need. Overriding onSuccess or onFailure also changes the
 * hi-fi outcomes, unless onHifiSuccess or onHifiHide are overridden as well.
 */
package app.core

/**
 * Told how a dual image load goes (ContributorImageLoader): the hi-fi image shown is a success,
 * the hi-fi image hidden a failure. Each step does nothing unless overridden.
 */
open class ImageLoadCallback {
    open fun onLoading() {}
    open fun onSuccess() {}
    open fun onError() {}
    open fun onFailure() {}

    open fun onLofiReady() {}
    open fun onHifiReadyWithoutLofi() {}
    open fun onHifiSuccess() = onSuccess()
    open fun onHifiHide() = onFailure()
}
