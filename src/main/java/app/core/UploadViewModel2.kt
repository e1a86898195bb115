/*
 * Keeps the upload list for one media type in step with the server, the local drafts and the
 * running upload work, and drives the selection, submit and delete flows for that list. The init
 * block starts collectors for the listener's event flow, its progress flow, the store's item list
 * and connectivity. Every change to the list goes through uploadStore.sendAction, and the UI reads
 * the result from getItemsFlow plus a set of state and event flows. mediaType and refreshJob are
 * shared by every path: refreshes and lookups filter by the current type, and refreshJob is
 * cancelled before a refresh that must replace an older one.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.extensions.StateExt.emit
import com.miririx.contributor.extensions.StateExt.tryEmit
import com.miririx.api.web.contributor.http.UrlBuilder
import com.miririx.contributor.models.DeleteItemsState
import com.miririx.contributor.models.DeleteMediaResult
import com.miririx.contributor.models.MediaMultiUpdateInfo
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.contributor.models.UploadSubmissionItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.models.MediaUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class UploadViewModel2(
    private val uploadManager: MediaUploadRepository2,
    private val uploadListener: UploadListener,
    private val uploadRepository: MediaUploadRepository,
    private val deleteMultiMediaUseCase: DeleteMultiMediaUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val connectionManager: ConnectionManager,
    private val mainNavigationUseCase: MainNavigationUseCase,
    private val taxFormValidationUseCase: TaxFormValidationUseCase
) : BaseViewModel() {

    /**
     * Time in ms of the last accepted submit click. For example, with a last click at 10_000, a
     * click at 10_500 is dropped because 10_800 > 10_500, and a click at 10_900 goes through.
     */
    private var lastSubmitTime = 0L

    /**
     * The latest refresh coroutine. refreshUploads overwrites it without cancelling; handleEvent
     * and onMediaTypeChanged cancel it before starting a new refresh.
     */
    private var refreshJob: Job? = null

    /**
     * Starts as IMAGE and changes only in onMediaTypeChanged; server queries, draft filtering, new
     * items and navigation all read it.
     */
    private var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE

    /**
     * Selection state: the number of selected items, and whether selection mode is on. Both are
     * reset together in clearSelection.
     */
    private val selectedCountState: StateFlow<Int> = MutableStateFlow(0)
    private val hasSelectionState: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Each emission asks the list to scroll to the given position; this class only ever sends 0.
     */
    private val scrollEvents: MutableSharedFlow<Int> = createEventFlow()
    private val refreshingState = MutableStateFlow(false)
    private val uiState = MutableStateFlow<UploadUiState>(UploadUiState.Idle)
    /**
     * Emits the current media type when an upload is allowed (see onUploadClick).
     */
    private val eventsFlow: SharedFlow<MediaTypeEnum> = createEventFlow()
    /**
     * Flags for dialogs and banners. Each is raised in one place and lowered by its matching
     * dismiss method, except uploadingState, which is lowered when submitMedia returns.
     */
    private val uploadingState: StateFlow<Boolean> = MutableStateFlow(false)
    private val addWarningState: StateFlow<Boolean> = MutableStateFlow(false)
    private val incompleteItemsState: StateFlow<Boolean> = MutableStateFlow(false)
    private val selectionLimitState: StateFlow<Boolean> = MutableStateFlow(false)
    private val uploadBlockedState: StateFlow<Boolean> = MutableStateFlow(false)
    private val deleteStateEvents: MutableSharedFlow<DeleteItemsState> = createEventFlow()
    /**
     * True while the confirmation for deleting unfinished uploads is pending.
     */
    private val cancellationState = MutableStateFlow(false)
    /**
     * Owns the item list and the selection. Every list change in this class is an action sent to
     * it.
     */
    private val uploadStore: UploadQueueManager = UploadQueueManager(uploadManager)

    init {
        // Reloads the tax form check that onUploadClick later reads through isTaxFormValid.
        viewModelScope.launch { taxFormValidationUseCase.reload() }
        viewModelScope.launch(Dispatchers.IO) {
            // distinctUntilChanged drops an event that equals the one just before it, so a
            // repeated identical event is handled only once.
            uploadListener.mediaEventsFlow.distinctUntilChanged().collect { event ->
                handleEvent(event)
            }
        }
        // The upload work's own states (started, progress, finishing, failed) come on the
        // listener's progress flow.
        viewModelScope.launch(Dispatchers.IO) {
            uploadListener.getProgressFlow().collect(UploadStatusCollector(this@UploadViewModel2))
        }

        viewModelScope.launch {
            // Each new item list recounts the selection, so removals can end selection mode.
            uploadStore.getItemsState().collect {
                updateSelectionCount()
            }
        }

        // Also refreshes with force on every true value of connectedFlow.
        observeConnection()
    }

    fun getMediaType(): MediaTypeEnum = mediaType

    fun getDeleteStateFlow(): MutableSharedFlow<DeleteItemsState> = deleteStateEvents

    fun getSelectedCountFlow(): StateFlow<Int> = selectedCountState

    /**
     * Keeps only local uploads of the current media type that are not on the server yet;
     * the ones already uploaded are removed from the local store.
     */
    private suspend fun getPendingLocalItems(serverUploads: List<MediaUpload>): List<UploadSubmissionItem> {
        // Only drafts of the current media type take part; drafts of other types are left
        // untouched.
        val localUploads = uploadManager.loadDraft().filter { it.mediaType == getMediaType() }
        // A draft counts as uploaded when some server upload has the same localFileName.
        val uploadedLocally = localUploads.filter { local ->
            serverUploads.any { it.localFileName == local.localFileName }
        }
        // For example, with drafts A, B, C and a server list holding B, A and C stay pending and B
        // goes to uploadFiles.
        val pendingUploads = localUploads.filter { !uploadedLocally.contains(it) }
        // mapNotNull skips drafts without a file name.
        uploadManager.uploadFiles(uploadedLocally.mapNotNull { it.localFileName })
        return pendingUploads.map { upload ->
            val item = UploadSubmissionItem(upload)
            item.mediaType = getMediaType()
            item.itemPreviewUrl.value = thumbnailUrlFor(upload)
            // A draft with no recorded state is shown as FAILED.
            item.uploadStatus = upload.uploadState ?: MediaUploadProgressEnum.FAILED
            if (upload.uploadState == MediaUploadProgressEnum.IN_PROGRESS) {
                // Only rows still in progress take a percentage, read from the store's current
                // progress for that id.
                item.uploadPercentage = uploadStore.getUploadProgress(item.uploadId)
            }
            if (upload.uploadError != null) {
                item.uploadErrorType = upload.uploadErrorState
                // -1 marks that there is no error string resource.
                item.uploadErrorRes = upload.uploadErrorState?.resId ?: -1
            }
            item
        }
    }

    fun getItemsFlow() = uploadStore.getItemsState()

    fun getUiStateFlow(): MutableStateFlow<UploadUiState> = uiState

    /** Opens the tax center. */
    fun openTaxCenter() {
        analyticsManager.trackEvent(AnalyticsEvent.EVENT_OPEN_TAX_CENTER)
        // The URL comes from UrlBuilder and is opened through navigation; the analytics event is
        // tracked first.
        val taxUrl = UrlBuilder.buildTaxFormSubmitUrl()
        mainNavigationUseCase.openUrl(taxUrl)
    }

    fun getScrollEvents(): MutableSharedFlow<Int> = scrollEvents

    fun getHasSelectionFlow(): StateFlow<Boolean> = hasSelectionState

    /** Build thumbnail URL for an upload. */
    private fun thumbnailUrlFor(upload: MediaUpload): String {
        // A null or empty thumbnail name yields ""; otherwise the draft supplies its full local
        // path.
        return upload.localThumbFileName?.let { file ->
            if (file.isNotEmpty()) {
                upload.getLocalThumbFileFullPath()
            } else null
        } ?: ""
    }

    fun getRefreshingFlow(): MutableStateFlow<Boolean> = refreshingState

    fun getUploadingFlow(): StateFlow<Boolean> = uploadingState

    fun getAddWarningFlow(): StateFlow<Boolean> = addWarningState

    fun getSelectionLimitFlow(): StateFlow<Boolean> = selectionLimitState

    /** Refresh uploads from the server. */
    private fun refreshUploads(force: Boolean = false) {
        // A forced refresh resets the screen to Idle before loading, so Content, Empty or Error is
        // not shown from the previous type.
        if (force) {
            getUiStateFlow().tryEmit(UploadUiState.Idle)
        }
        // Only the newest job is kept here; a job started earlier keeps running unless a caller
        // cancelled it.
        refreshJob = viewModelScope.launch {
            try {
                val uploads: List<MediaUpload> =
                    uploadRepository.getUploads(1, getMediaType())

                // The server list is read before the drafts, because getPendingLocalItems compares
                // the drafts against it.
                val localItems = getPendingLocalItems(uploads)

                val selectedUploads: List<UploadSubmissionItem> = uploadStore.getSelectedItems()
                val items: List<UploadSubmissionItem> = uploads.map { upload ->
                    UploadSubmissionItem(upload).also { item ->
                        item.mediaType = getMediaType()
                        // Keeps a row selected across refreshes by matching its uploadId against
                        // the store's currently selected items.
                        item.selected = selectedUploads.any { it.uploadId == item.uploadId }
                    }
                }

                // The list is replaced first; then the spinner stops and the count is recomputed
                // against the new list.
                mergeItems(items, localItems)
                getRefreshingFlow().emit(false)
                updateSelectionCount()
            } catch (e: Throwable) {
                getRefreshingFlow().emit(false)
                // A cancelled refresh ends quietly, without clearing the selection or changing the
                // UI state.
                if (e is CancellationException) {
                    return@launch
                }
                // Any other failure drops the selection, since the rows it referred to may not
                // survive.
                if (getHasSelectionFlow().value) {
                    clearSelection()
                }
                // Network errors hide the list; every other error is exposed as an Error state
                // carrying the throwable.
                if (ErrorClassifier.isNetworkError(e)) {
                    getUiStateFlow().tryEmit(UploadUiState.Hidden)
                } else {
                    getUiStateFlow().tryEmit(UploadUiState.Error(e))
                }
            }
        }
    }

    fun getIncompleteItemsFlow(): StateFlow<Boolean> = incompleteItemsState

    fun getUploadBlockedFlow(): StateFlow<Boolean> = uploadBlockedState

    private suspend fun onUploadsAdded(uploads: List<MediaUpload>) {
        // New rows start as not completed. Their id is the upload's id, their status comes from
        // getSafeUploadState, and their preview is the local thumbnail.
        val items = uploads.map { upload ->
            val item = UploadSubmissionItem(
                upload.getId().toString(),
                mediaType = getMediaType(),
                localId = upload.localId
            )
            item.uploadStatus = upload.getSafeUploadState()
            item.originalFileName = upload.localFileName ?: ""
            item.itemPreviewUrl.value = thumbnailUrlFor(upload)
            item.isCompleted = false
            item
        }
        // Inserted at index 0 so the newest batch sits on top, then the list is scrolled there.
        uploadStore.sendAction(UploadAction.AddItemsAction(0, items))
        getScrollEvents().emit(0)
        // Only Empty switches to Content; Idle, Hidden and Error states are left as they are.
        if (getUiStateFlow().value is UploadUiState.Empty) {
            getUiStateFlow().emit(UploadUiState.Content)
        }
    }

    /** Retry failed upload item. */
    fun onRetryItem(item: UploadSubmissionItem) {
        viewModelScope.launch {
            uploadStore.retryUpload(item)
        }
    }

    /** Combines local and server items, keeping only items whose upload id occurs once. */
    private suspend fun mergeItems(
        serverItems: List<UploadSubmissionItem>,
        localItems: List<UploadSubmissionItem>
    ) {
        // Drafts are added first and server rows second. sortByDescending is stable, so rows with
        // an equal localId keep that order.
        val allItems = ArrayList<UploadSubmissionItem>()
        allItems.addAll(localItems)
        allItems.addAll(serverItems)
        allItems.sortByDescending { it.localId }
        // Rows are not deduplicated: every row whose id appears more than once is dropped. For
        // example, drafts [5] and server rows [5, 7] leave only 7.
        val uniqueItems = allItems.filter { item ->
            allItems.count { it.uploadId == item.uploadId } == 1
        }
        // The list state read next decides between Empty and Content.
        uploadStore.sendAction(UploadAction.ClearAddAction(uniqueItems))
        if (uploadStore.getItemsState().value.isEmpty()) {
            getUiStateFlow().emit(UploadUiState.Empty)
        } else {
            getUiStateFlow().emit(UploadUiState.Content)
        }
    }

    fun onUploadClick() {
        // With a valid tax form, the media type is emitted on eventsFlow; otherwise the blocked
        // dialog flag is raised and the block is tracked.
        if (taxFormValidationUseCase.isTaxFormValid()) {
            getEventsFlow().tryEmit(getMediaType())
        } else {
            analyticsManager.trackEvent(AnalyticsEvent.EVENT_UPLOAD_BLOCKED)
            getUploadBlockedFlow().tryEmit(true)
        }
    }

    private suspend fun handleEvent(event: UploadEvent) = when (event) {
        is UploadEvent.UploadMediaBatch -> onUploadsAdded(event.uploads)
        is UploadEvent.Submitted -> removeItem(event.upload.getId().toString())
        is UploadEvent.UploadError -> onUploadFailed(event.upload)
        is UploadEvent.UploadCompleted -> {
            // Marks the row complete and asks for its server thumbnail before the refresh below.
            onUploadCompleted(event.upload)
            // The list may have missed the upload's start or hold a stale row of it (it was not
            // listening yet, or a refresh read the server before the upload's ingestion and the
            // local records after it): the server lists it now.
            refreshJob?.cancel()
            refreshUploads()
        }
        is UploadEvent.UploadStarted -> updateState(event.upload, MediaUploadProgressEnum.STARTED)
    }

    /**
     * Any state other than InProgress, Finishing or Started is handled as a failure. Outside
     * callers reach this through handleEventStatic.
     */
    private suspend fun handleState(state: MediaUploadState) = when (state) {
        is MediaUploadState.InProgress -> updateProgress(state.upload)
        is MediaUploadState.Finishing -> updateState(state.upload, MediaUploadProgressEnum.FINISHING)
        is MediaUploadState.Started -> updateState(state.upload, MediaUploadProgressEnum.STARTED)
        else -> onUploadFailed(state.upload)
    }

    fun onClearSelection() {
        viewModelScope.launch {
            clearSelection()
        }
    }

    /** Fetch thumbnail for a newly created upload. */
    private fun fetchThumbnail(uploadId: String) {
        // Failures are ignored, and so is an upload with no thumbUrl; the row then keeps its local
        // preview.
        viewModelScope.launch {
            try {
                val upload = uploadRepository.getUpload(uploadId, getMediaType(), false)
                val thumb = upload?.thumbUrl ?: return@launch
                // A thumb URL from the legacy host prefix is rewritten to the pending_photos path
                // on the configured cdnHost setting, with the uploadId filled into %s. For
                // example, uploadId 123 gives .../contributor/pending_photos/123/thumb.jpg on that
                // host.
                val resolvedThumb = if (thumb.startsWith("https://thumbs.legacy.example")) {
                    String.format(ApiConfiguration.setting("cdnHost", "https://cdn.media.example") + "/contributor/pending_photos/%s/thumb.jpg", uploadId)
                } else {
                    thumb
                }
                uploadStore.sendAction(UploadAction.UpdatePreviewUrlAction(uploadId, resolvedThumb))
            } catch (t: Throwable) {
            }
        }
    }

    fun dismissSelectionLimit() {
        getSelectionLimitFlow().tryEmit(false)
    }

    private suspend fun onUploadCompleted(upload: MediaUpload) {
        uploadStore.sendAction(
            UploadAction.UpdateToCompleteAction(upload.getId(), upload.localFileName, upload.title, upload.serverIdString)
        )
        fetchThumbnail(upload.serverIdString ?: "")
    }

    fun dismissIncompleteItems() {
        getIncompleteItemsFlow().tryEmit(false)
    }

    /** Marks the upload as failed and moves it to the top of the list. */
    private suspend fun onUploadFailed(upload: MediaUpload) {
        uploadStore.sendAction(
            UploadAction.UpdateToFailedAction(
                upload.getId(),
                upload.localFileName,
                upload.title,
                upload.uploadError,
                upload.uploadErrorState,
                upload.uploadState
            )
        )
        // The move runs after the status update, so the row is already marked failed when it
        // reaches the top; the scroll then brings it into view.
        uploadStore.sendAction(UploadAction.MoveAction(0, upload.getId(), upload.localFileName))
        getScrollEvents().emit(0)
    }

    fun dismissUploadBlocked() {
        getUploadBlockedFlow().tryEmit(false)
    }

    private suspend fun updateProgress(upload: MediaUpload) {
        uploadStore.sendAction(UploadAction.UpdateProgressAction(upload.getId(), upload.localFileName, upload.uploadPercentage))
    }

    /** Submits the selected items; shows a warning instead if some are not completed yet. */
    fun onSubmitClick() {
        // Ignores repeated clicks within 800 ms
        if (lastSubmitTime + 800L > System.currentTimeMillis()) {
            return
        }
        // The timestamp is taken before the completeness check, so a click that only shows the
        // warning still starts the 800 ms window.
        lastSubmitTime = System.currentTimeMillis()
        viewModelScope.launch {
            val selectedItems = uploadStore.getSelectedItems()
            // A single unfinished selected item blocks the whole submit; the selection is kept so
            // the user can adjust it.
            if (selectedItems.any { !it.isCompleted }) {
                getIncompleteItemsFlow().tryEmit(true)
                return@launch
            }
            submitItems(selectedItems)
        }
    }

    private suspend fun removeItem(uploadId: String) {
        uploadStore.sendAction(UploadAction.RemoveAction(uploadId))
    }

    fun onItemClick(item: UploadSubmissionItem) {
        viewModelScope.launch {
            try {
                // Nothing happens when the repository has no such upload; a thrown error replaces
                // the list state with Error.
                val upload =
                    uploadRepository.getUpload(item.uploadId, getMediaType(), false)
                 ?: return@launch
                mainNavigationUseCase.addItem(
                    SimpleUploadItem(upload.serverIdLong.toString(), upload.localFileName ?: ""),
                    getMediaType(),
                    false
                )
            } catch (e: Throwable) {
                getUiStateFlow().tryEmit(UploadUiState.Error(e))
            }
        }
    }

    private suspend fun updateState(upload: MediaUpload, state: MediaUploadProgressEnum) {
        uploadStore.sendAction(UploadAction.UpdateStatusAction(upload.getId(), upload.localFileName, state))
    }

    /** Starts selection mode with the given item selected. */
    fun onItemLongClick(item: UploadSubmissionItem) {
        // An unfinished row in its finishing phase cannot start selection mode.
        if (!item.isCompleted && item.isFinishingState) {
            return
        }
        item.selected = true
        getHasSelectionFlow().tryEmit(true)
        // The count is set to 1 directly, without reading the store's selection.
        getSelectedCountFlow().tryEmit(1)
    }

    private fun updateSelectionCount() {
        // The count comes from the store, filtered again by each item's selected flag. Selection
        // mode is only switched off here, never on.
        getSelectedCountFlow().tryEmit(uploadStore.getSelectedItems().count { it.selected })
        if (getSelectedCountFlow().value <= 0) {
            getHasSelectionFlow().tryEmit(false)
        }
    }

    /** Toggles the item's selection, allowing at most 30 selected items. */
    fun toggleSelection(item: UploadSubmissionItem) {
        viewModelScope.launch {
            // For example, with 30 items selected, tapping a selected row makes 29, while tapping
            // an unselected row raises the limit flag and changes nothing.
            var size = uploadStore.getSelectedItems().size
            // Outside selection mode, the else branch runs too and raises the limit flag.
            if (getHasSelectionFlow().value && (item.selected || size < 30)) {
                item.selected = !item.selected
                if (item.selected) {
                    size++
                } else {
                    size--
                }
                getSelectedCountFlow().tryEmit(size)
            } else {
                getSelectionLimitFlow().tryEmit(true)
            }
            // Deselecting the last item ends selection mode.
            if (size == 0) {
                getHasSelectionFlow().tryEmit(false)
            }
        }
    }

    fun onUploadsDeleted(mediaUploads: List<MediaUpload>) {
        viewModelScope.launch {
            uploadStore.sendAction(UploadAction.RemoveListAction(mediaUploads.map { it.getId().toString() }))
            // Shows Empty once nothing is left; a non-empty list keeps its current state.
            if (uploadStore.getItemsState().value.isEmpty()) {
                getUiStateFlow().tryEmit(UploadUiState.Empty)
            }
        }
    }

    fun onMediaPicked(uriList: List<Uri>) {
        // Duplicate URIs are dropped before submitting, so a file picked twice is sent once.
        val uris = uriList.distinct()
        getUploadingFlow().tryEmit(true)
        viewModelScope.launch {
            val result = uploadManager.submitMedia(mainNavigation, getMediaType(), uris.map { it.toString() })
            getUploadingFlow().tryEmit(false)
            // The warning is raised when the result reports paths it could not resolve; the URIs
            // that did resolve are not rolled back.
            if (result.hasUnresolvedPaths()) {
                getAddWarningFlow().tryEmit(true)
            }
        }
    }

    fun scrollToTop() {
        viewModelScope.launch {
            getScrollEvents().emit(0)
        }
    }

    fun onRefresh() {
        getRefreshingFlow().tryEmit(true)
        refreshUploads()
    }

    fun onMediaTypeChanged(currentMediaType: MediaTypeEnum) {
        // Picking the current type again does nothing. A new type cancels the running refresh and
        // reloads with force.
        if (currentMediaType != getMediaType()) {
            mediaType = currentMediaType
            refreshJob?.cancel()
            refreshUploads(true)
        }
    }

    /** ViewModel resumed. */
    fun onResume() {
        // Without a connection nothing is reloaded here; observeConnection refreshes once
        // connectivity returns.
        if (isConnected) {
            refreshUploads()
        }
    }

    fun setItems(uploadsInfo: List<MediaMultiUpdateInfo>) = onUploadsInfoUpdated(uploadsInfo)

    /** The metadata screen submitted these uploads: they leave this list. */
    fun applyItems(uploads: List<MediaUpload>) {
        // Each upload is removed with its own action, in list order.
        viewModelScope.launch {
            uploads.forEach { removeItem(it.getId().toString()) }
        }
    }

    fun onUploadsInfoUpdated(uploadsInfo: List<MediaMultiUpdateInfo>) {
        viewModelScope.launch {
            uploadStore.sendAction(UploadAction.UpdateMetadataAction(uploadsInfo))
        }
    }

    /** Cleanup resources. */
    override fun onCleared() {
        // The store is cancelled before the base class clears the ViewModel.
        uploadStore.cancel()
        super.onCleared()
    }

    val isConnected get() = connectionManager.isConnected()

    private suspend fun clearSelection() {
        // The flags are reset before the store clears each item's selected state.
        getHasSelectionFlow().emit(false)
        getSelectedCountFlow().emit(0)
        uploadStore.sendAction(UploadAction.ClearSelectedAction.instance)
    }

    /** Asks first (ShowCancellationDialog) when the selection holds uploads that are not finished. */
    fun onDeleteSelected() {
        // Any unfinished item in the selection opens the confirmation first; confirmCancellation
        // then hides it and deletes, while dismissCancellation only hides it.
        if (uploadStore.getSelectedItems().any { !it.isCompleted }) {
            cancellationState.value = true
        } else {
            deleteSelected()
        }
    }

    fun getCancellationFlow(): StateFlow<Boolean> = cancellationState

    fun confirmCancellation() {
        cancellationState.value = false
        deleteSelected()
    }

    fun dismissCancellation() {
        cancellationState.value = false
    }

    /** Deletes completed selected items on the server and cancels the pending ones. */
    private fun deleteSelected() {
        viewModelScope.launch {
            val selectedItems = uploadStore.getSelectedItems()
            // Completed items are deleted on the server in one batch before the pending uploads
            // are cancelled one by one.
            val completedItems = selectedItems.filter { it.isCompleted }
            val pendingItems = selectedItems.filter { !it.isCompleted }
            deleteItems(completedItems.map { it.uploadId })
            for (item in pendingItems) {
                // Pending uploadIds must parse as Long here, since toLong throws on other text.
                val upload = uploadManager.loadUploadSize(item.uploadId.toLong())
                // A pending item without a stored upload is neither cancelled nor removed, but the
                // selection is still cleared below.
                if (upload != null) {
                    uploadManager.cancelUpload(upload)
                    removeItem(item.uploadId)
                }
            }
            clearSelection()
        }
    }

    /**
     * Returns the collecting job; each true value triggers a forced refresh, and false values are
     * ignored.
     */
    fun observeConnection(): Job = viewModelScope.launch {
        connectionManager.connectedFlow.collect { connected ->
            if (connected) {
                refreshUploads(true)
            }
        }
    }

    fun getEventsFlow(): SharedFlow<MediaTypeEnum> = eventsFlow

    private suspend fun removeDeletedItems(uploadIds: List<String>) {
        // Removes only the ids the server reports as deleted, and publishes them on the listener's
        // deletedIdsFlow for its other collectors.
        uploadStore.sendAction(UploadAction.RemoveListAction(uploadIds))
        uploadListener.deletedIdsFlow.emit(uploadIds)
        if (uploadStore.getItemsState().value.isEmpty()) {
            getUiStateFlow().tryEmit(UploadUiState.Empty)
        }
    }

    private suspend fun deleteItems(uploadIds: List<String>) {
        // With no completed items, no Loading state is emitted.
        if (uploadIds.isEmpty()) {
            return
        }
        getDeleteStateFlow().emit(DeleteItemsState.Loading)
        // The server expects upload ids prefixed with "U"
        val result = deleteMultiMediaUseCase.delete(uploadIds.map { "U$it" })
        // Success requires both Found and a DeleteMediaResult payload; analytics get the count of
        // ids actually deleted.
        if (result is ApiResult.Found && result.data is DeleteMediaResult) {
            val deleteResult: DeleteMediaResult = result.data as DeleteMediaResult
            removeDeletedItems(deleteResult.deletedMediaIds)
            analyticsManager.trackItemsDeleted(deleteResult.deletedMediaIds.size, mainNavigation)
            getDeleteStateFlow().emit(DeleteItemsState.Success)
        } else if (result is ApiResult.Failure || result is ApiResult.Found) {
            getDeleteStateFlow().emit(DeleteItemsState.Error)
        }
    }

    /**
     * Built afresh on each read, so it always names the current media type.
     */
    val mainNavigation: NavigationTarget
        get() = NavigationTarget(
            ScreenType.SUBMISSIONS,
            getMediaType().getName(),
            ScreenEventTrigger.VIEWED_SCREEN_ON_VIEW_CREATED
        )

    private suspend fun submitItems(items: List<UploadSubmissionItem>) {
        try {
            // Items are mapped before the selection is cleared, because clearSelection resets
            // their selected flags in the store.
            val uploadItems = items.map { SimpleUploadItem(it.uploadId, it.originalFileName) }
            clearSelection()
            // An empty selection clears the selection flags without navigating.
            if (uploadItems.isNotEmpty()) {
                mainNavigationUseCase.openSubmit(uploadItems, getMediaType(), false)
            }
        } catch (e: Throwable) {
            // Only network errors change the UI, by hiding the list; other errors are dropped.
            if (ErrorClassifier.isNetworkError(e)) {
                getUiStateFlow().tryEmit(UploadUiState.Hidden)
            }
        }
    }

    companion object {
        /**
         * Lets code outside the class reach the private handleState.
         */
        suspend fun handleEventStatic(viewModel: UploadViewModel2, state: MediaUploadState) = viewModel.handleState(state)
    }
}
