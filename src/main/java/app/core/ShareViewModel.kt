/*
 * Leaves the reading and storing of shared media to subclasses. The public extractShares,
 * loadShares and saveState calls only forward to the abstract methods. A subclass reports the end
 * of a share through finishShare, which posts a loaded state with no data to viewState. It
 * supplies toast messages through getResultLiveData, which toastMessages reads on every access.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** The share start's view model: reads the media shared into the app and hands it to the main screen. */
abstract class ShareViewModel(userManager: BaseUserManager, userDetailsUseCase: UserDetailsUseCase) : ViewModel() {
    val viewState = LiveValue<UiState>()

    val toastMessages: LiveData<ErrorEvent<String>> get() = getResultLiveData()

    abstract fun extractSharedUris(intent: Intent): List<Uri>?

    abstract fun processSharedImages(sharedImagesUris: List<Uri>)

    abstract fun saveShareExtras(extras: Bundle)

    abstract fun getResultLiveData(): LiveValue<ErrorEvent<String>>

    fun extractShares(intent: Intent) = extractSharedUris(intent)

    fun loadShares(uris: List<Uri>) = processSharedImages(uris)

    fun saveState(extras: Bundle) = saveShareExtras(extras)

    protected fun finishShare() = viewState.postValue(UiState.LoadedState(null))
}
