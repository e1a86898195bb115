/*
 * Holds the upload summary for the upload screen. It fetches the summary through
 * mediaSummaryUseCase, wraps it in an UploadSummaryState set to the selected media type and shows
 * it through publish. Three collectors started in init keep the summary current from upload
 * events. A submission raises the local count, a completed or submitted upload starts a silent
 * refresh, and deleted ids lower the pending count. Each new fetch cancels the one held in
 * uploadJob. currentSummary is read and replaced from these coroutines, some of which run on
 * Dispatchers.IO.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.adapters.upload_manage.UploadManageScreen
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MediaUploadsSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class UploadSummaryViewModel(
    private val mediaSummaryUseCase: MediaSummaryUseCase,
    private val taxFormValidationUseCase: TaxFormValidationUseCase,
    private val uploadListener: UploadListener,
    private val connectionManager: ConnectionManager
) : BaseUploadSummaryViewModel() {

    /**
     * Stays null until the first fetched summary arrives, and every method that edits the summary
     * returns early while it is null.
     */
    private var currentSummary: UploadSummaryState? = null
    /**
     * Holds the latest fetch from loadSummary or refreshSummary, so isUploading can report whether
     * that fetch is still active.
     */
    private var uploadJob: Job? = null
    private val mediaTypeData = LiveValue(MediaTypeEnum.IMAGE)
    private val stateData = LiveValue<Any>()
    /**
     * Tracks the type last chosen in setMediaType, so choosing the same type again skips reposting
     * and republishing.
     */
    private var selectedMediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
    private val screenEvents = LiveValue<ConsumableEvent<UploadManageScreen>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Counts the submission locally at once. The refresh collector below later brings in
            // the server's own counts.
            uploadListener.mediaEventsFlow.filterIsInstance<UploadEvent.Submitted>().collect { event ->
                val mediaType = event.upload.mediaType
                recordSubmission(mediaType = mediaType)
            }
        }
        viewModelScope.launch {
            // A finished or submitted upload changes the server's counts, so they are fetched again.
            uploadListener.mediaEventsFlow.filter { it is UploadEvent.UploadCompleted || it is UploadEvent.Submitted }.collect {
                refreshSummary(cancelUploads = false, showError = false)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            uploadListener.deletedIdsFlow.collect { ids ->
                removeDeleted(deletedIdList = ids)
            }
        }
    }

    override fun getStateLiveData(): LiveValue<Any> = stateData

    override fun getMediaTypeLiveData(): LiveValue<MediaTypeEnum> = mediaTypeData

    /**
     * The index is looked up in MediaTypeEnum.entries, so an index outside the enum throws.
     */
    override fun setMediaType(index: Int): MediaTypeEnum {
        val mediaType = MediaTypeEnum.entries[index]
        if (selectedMediaType == mediaType) {
            return mediaType
        }
        selectedMediaType = mediaType
        getMediaTypeLiveData().postValue(mediaType)
        val summary = currentSummary
        // A null summary compares as not stale, so it falls through to the else branch instead of
        // starting a load.
        if (summary?.isStale() == true) {
            loadSummary()
        } else {
            currentSummary?.apply {
                setMediaType(mediaType = mediaType)
                publish(summary = this)
            } ?: return MediaTypeEnum.IMAGE
        }
        return mediaType
    }

    fun screens(): LiveData<ConsumableEvent<UploadManageScreen>> = screenEvents

    fun stop() {
        uploadJob?.cancel()
    }

    override fun postSummaryAction() {
        getStateLiveData().postValue(ErrorEvent(SummaryAction.Open))
    }

    /**
     * Only the details for the submitted type are raised. The state is republished only when that
     * type is the one on screen.
     */
    fun recordSubmission(mediaType: MediaTypeEnum) {
        val summary = currentSummary ?: return
        summary.getSummary().getDetails(mediaType = mediaType)?.increaseSubmission()

        if (selectedMediaType == mediaType) {
            publish(summary)
        }
    }

    override fun isConnected(): Boolean = connectionManager.isConnected()

    // Busy while the load state is set or a summary request is still running
    override fun isUploading(): Boolean =
        getLoadState().value is UiState.LoadStateError ||
                uploadJob?.isActive == true

    override fun hasSummary(): Boolean = currentSummary != null

    override fun validateTaxForm() {
        viewModelScope.launch {
            taxFormValidationUseCase.validate()
        }
    }

    /**
     * Drops the ids from the current state and republishes it without fetching from the server.
     */
    override fun deleteUploads(deletedIdList: List<String>) {
        val summary = currentSummary ?: return
        summary.removeIds(deletedIdList = deletedIdList)
        publish(summary)
    }

    /**
     * Unlike refreshSummary, a failed fetch here publishes an empty MediaUploadsSummary and shows
     * no error.
     */
    override fun loadSummary() {
        if (!isLoadAllowed(showError = false)) {
            return
        }
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            when (val result = mediaSummaryUseCase.execute()) {
                is ApiResult.Found -> updateSummary(summary = result.value)
                is ApiResult.Failure -> {
                    result.value
                    updateSummary(summary = MediaUploadsSummary())
                }
                else -> Unit
            }
        }
    }

    /**
     * cancelUploads also cancels the pending upload before fetching. When a fetch fails, the
     * current summary is kept, and the error is handled only when showError is true.
     */
    override fun refreshSummary(cancelUploads: Boolean, showError: Boolean) {
        if (!isLoadAllowed(showError = showError)) {
            return
        }
        if (cancelUploads) {
            cancelPendingUpload()
        }

        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            when (val result = mediaSummaryUseCase.execute()) {
                is ApiResult.Found -> updateSummary(summary = result.value)
                is ApiResult.Failure -> {
                    val error = result.value
                    if (showError) {
                        handleError(error)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun updateSummary(summary: MediaUploadsSummary) {
        // Marks the state as changed for the first summary, or when isTheSame finds the fetched
        // summary differs from the one held.
        val summaryChanged = currentSummary.let {
            it == null || !summary.isTheSame(it.getSummary())
        }

        currentSummary?.apply {
            val currentDetails = summary.getDetails(mediaType = selectedMediaType)
            pendingCount = currentDetails?.pendingSubmission ?: 0
        }

        val newSummary = UploadSummaryState(changed = summaryChanged, summary = summary)
        newSummary.setMediaType(mediaType = selectedMediaType)
        // The new state is built for the selected media type before it is published and stored.
        publish(summary = newSummary)
        currentSummary = newSummary
    }

    /**
     * Does nothing while isUploading is true, so the result of a running fetch is not adjusted.
     */
    private fun removeDeleted(deletedIdList: List<String>) {
        if (isUploading()) {
            return
        }
        val summary = currentSummary ?: return
        // Clamped at zero. For example, a pending count of 3 with 5 deleted ids gives max(0, -2) =
        // 0.
        summary.pendingCount = maxOf(a = 0, b = summary.pendingCount - deletedIdList.size)
        publish(summary)
    }
}
