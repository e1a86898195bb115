package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miririx.contributor.models.MediaMultiUpdateInfo
import com.miririx.ui.models.MediaUpload

/**
 * Shared through the activity: the metadata screen hands its results here (it resolves this model
 * as MetadataSubmitter) and the to-submit list takes them from here.
 */
class DetailsViewModel : ViewModel() {
    private val detailsList = LiveValue<ConsumableEvent<List<MediaMultiUpdateInfo>>>()
    private val detailsClearSignal = LiveValue<ConsumableEvent<List<MediaUpload>>>()

    /** The metadata screen's submitted uploads, for the screen itself to close on. */
    val submitted = LiveValue<ConsumableEvent<List<MediaUpload>>>()

    fun getDetailsList(): LiveData<ConsumableEvent<List<MediaMultiUpdateInfo>>> = detailsList

    /** The submitted uploads, for the to-submit list to let go of. */
    fun getDetailsClearSignal(): LiveData<ConsumableEvent<List<MediaUpload>>> = detailsClearSignal

    fun onSubmitted(result: List<MediaUpload>) {
        submitted.value = ConsumableEvent(result)
        detailsClearSignal.value = ConsumableEvent(result)
    }
}
