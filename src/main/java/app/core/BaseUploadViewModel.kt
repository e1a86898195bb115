/*
 * Starts an image upload on the IO dispatcher and reports it through one-shot events on
 * statusLiveData. Uploading is posted at once, then Success or Failure once the repository call
 * returns. Which one depends on whether any submitted path stayed unresolved.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseUploadViewModel(
    val uploadManager: MediaUploadRepository2,
) : BaseUserViewModel(), ImageUploadHandler {

    override val statusLiveData = LiveValue<ConsumableEvent<UploadState>>()

    override fun uploadImages(navigationTarget: NavigationTarget?, imageSource: ImageSource, uris: List<Uri>) {
        statusLiveData.postValue(ConsumableEvent(UploadState.Uploading))
        viewModelScope.launch(Dispatchers.IO) {
            // A null target falls back to the submissions screen, and the URIs are passed on as
            // strings.
            val contentUris = uploadManager.submitMedia(navigationTarget ?: NavigationTarget(ScreenType.SUBMISSIONS), MediaTypeEnum.IMAGE, uris.map { it.toString() })
            if (!contentUris.hasUnresolvedPaths()) {
                statusLiveData.postValue(ConsumableEvent(UploadState.Success))
            } else {
                statusLiveData.postValue(ConsumableEvent(UploadState.Failure))
            }
        }
    }

}
