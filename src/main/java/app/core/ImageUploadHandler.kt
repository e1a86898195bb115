/*
 * Callers start an upload with uploadImages and watch statusLiveData, whose events are consumed
 * once, for the resulting state.
 */
package app.core

import android.net.Uri

/** Uploads picked images and reports how adding them went. */
interface ImageUploadHandler {
    val statusLiveData: LiveValue<ConsumableEvent<UploadState>>

    fun uploadImages(navigationTarget: NavigationTarget?, imageSource: ImageSource, uris: List<Uri>)
}
