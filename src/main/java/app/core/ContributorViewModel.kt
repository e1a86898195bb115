/*
 * Turns each Submitted upload event into a one-item pending list and posts it as a consumable
 * event, so an observer handles each submission once.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Shared through the activity: each upload submitted for review (the upload listener's Submitted
 * event, which also refreshes the Uploads tab counts), as a pending row for the Pending review list.
 */
class ContributorViewModel(uploadListener: UploadListener) : ViewModel() {
    private val submitted = LiveValue<ConsumableEvent<List<PendingItem>>>()
    val subscribe: LiveData<ConsumableEvent<List<PendingItem>>> get() = submitted

    init {
        viewModelScope.launch {
            // Collects in viewModelScope, so collection stops when the view model is cleared; the
            // type filter drops all other upload events.
            uploadListener.mediaEventsFlow.filterIsInstance<UploadEvent.Submitted>().collect { event ->
                val upload = event.upload
                // The pending row's id is the upload's numeric server id written as a decimal
                // string.
                submitted.value = ConsumableEvent(listOf(
                    PendingMediaItem(upload.serverIdLong.toString(), upload.description, upload.thumbUrl, upload.mediaType, false)
                ))
            }
        }
    }
}
