/*
 * Passes results between screens as LiveData of ConsumableEvent: onSaved publishes one update row
 * per saved upload, and onSubmitted publishes the submitted list twice, once for the metadata
 * screen and once for the to-submit list.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miririx.contributor.models.MediaMultiUpdateInfo
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.MediaUploadMetadata

/**
 * Shared through the activity: the metadata screen hands its results here (it resolves this model
 * as MetadataSubmitter) and the to-submit list takes them from here.
 */
class DetailsViewModel : ViewModel() {
    private val detailsList = LiveValue<ConsumableEvent<List<MediaMultiUpdateInfo>>>()
    private val detailsClearSignal = LiveValue<ConsumableEvent<List<MediaUpload>>>()
    private val submitted = LiveValue<ConsumableEvent<List<MediaUpload>>>()

    /** The saved uploads' new values, for the to-submit list's rows. */
    fun getDetailsList(): LiveData<ConsumableEvent<List<MediaMultiUpdateInfo>>> = detailsList

    /** The submitted uploads, for the to-submit list to let go of. */
    fun getDetailsClearSignal(): LiveData<ConsumableEvent<List<MediaUpload>>> = detailsClearSignal

    /** The metadata screen's submitted uploads, for the screen itself to close on. */
    fun getSubmitted(): LiveData<ConsumableEvent<List<MediaUpload>>> = submitted

    fun onSaved(saved: List<MediaUploadMetadata>) {
        detailsList.value = ConsumableEvent(saved.map {
            // Each row carries SUCCESS_CODE and counts, not the lists; a null id becomes "" and
            // null categories count as 0, so three keywords and no categories give 3 and 0.
            MediaMultiUpdateInfo(it.id.orEmpty(), MediaMultiUpdateInfo.SUCCESS_CODE, null, it.description, it.keywords.size, it.categories.orEmpty().size)
        })
    }

    fun onSubmitted(result: List<MediaUpload>) {
        // Both streams get the same list, each wrapped in its own event.
        submitted.value = ConsumableEvent(result)
        detailsClearSignal.value = ConsumableEvent(result)
    }
}
