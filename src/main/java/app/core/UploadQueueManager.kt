/*
 * Keeps an ordered list of upload items and changes it only through actions sent to a buffered
 * channel. A coroutine started at construction collects the channel, groups actions that arrive
 * close together, and applies each group to a copy of the list. It then sorts the copy by sort
 * state and publishes it as a StateFlow. Beside the list it keeps a map of raw progress values per
 * upload id and emits a signal on a shared flow when the first unfinished item changes or items
 * are inserted. After each batch it also reports whether the list is empty.
 */
package app.core

import com.miririx.contributor.models.UploadSubmissionItem
import com.miririx.contributor.models.UploadSubmissionItem.UploadState
import com.miririx.ui.enums.MediaUploadProgressEnum
import com.miririx.ui.enums.UploadsErrorEnum
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class UploadQueueManager(private val uploadManager: MediaUploadRepository2) : CoroutineScope {
    companion object;
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    private val itemsFlow = MutableStateFlow<List<UploadSubmissionItem>>(emptyList())

    /**
     * sendAction suspends only when this buffer is full, and callers never change the list
     * directly.
     */
    private val actionChannel = Channel<UploadAction>(Channel.BUFFERED)
    /**
     * Holds raw, unrounded percentages keyed by upload id. Entries stay until removeProgress is
     * called, even after an item leaves the list or its id changes on completion.
     */
    private val progressByUploadId = HashMap<String, Double>()
    private val eventFlow: MutableSharedFlow<Int> = createEventFlow()

    /**
     * Holds the upload id of the unfinished item at the head of the list before sorting. It is
     * empty when the head is complete or the list is empty.
     */
    private var activeUploadId: String = ""
    /**
     * This flow has no replay, so a batch's empty flag reaches only collectors subscribed when it
     * is emitted; with no collectors, the flag is dropped.
     */
    private val emptyStateFlow = MutableSharedFlow<Boolean>()

    init {
        // Collection runs in one coroutine, so batches are applied one after another.
        launch {
            collectActions()
        }
    }

    // ================= COLLECT LOOP =================

    private suspend fun collectActions() {
        // actions arriving within 250 ms are delivered together as one list
        actionChannel.receiveAsFlow().chunkedByTime(250L).collect { actions ->
            applyActions(actions)
        }
    }

    /**
     * Applies a batch of actions atomically to the underlying list model.
     *
     * The method:
     * - Clones the current list
     * - Applies all actions sequentially
     * - Updates progress cache
     * - Commits the new immutable list state
     *
     * @param actions List of mutation operations
     * @sideeffects
     * - Mutates itemsFlow.value (via StateFlow update)
     * - Updates progressByUploadId cache
     */
    private suspend fun applyActions(actions: List<UploadAction>) {
        // If itemsFlow changed between the read and the compareAndSet below, the whole batch is
        // applied again to the fresh value.
        while (true) {
            val current = itemsFlow.value
            // This copies references only, so items are shared with current and field changes
            // below also show through the old list.
            val updated = current.toMutableList()
            actions.forEach { action ->
                when (action) {
                    is UploadAction.AddItemAction -> {
                        updated.add(action.item)
                    }

                    is UploadAction.AddItemsAction -> {
                        // Drops repeated ids within this batch only, keeping the first; ids
                        // already in the list are not checked. addAll throws if the index is
                        // beyond the list size.
                        val unique = action.items.distinctBy { it.uploadId }
                        updated.addAll(action.index, unique)
                        // Signals the event flow about 100 ms later, outside this loop.
                        launchDelayedEmit()
                    }

                    is UploadAction.ClearSelectedAction -> {
                        updated.forEach {
                            it.selected = false
                        }
                    }

                    is UploadAction.ClearAddAction -> {
                        updated.clear()
                        updated.addAll(action.items)
                    }

                    is UploadAction.MoveAction -> {
                        // The target index is taken in the list after the item has been removed.
                        // Items that are not found are ignored.
                        val from = indexOfUploadItem(updated, action.itemId.toString(), action.originalFileName)
                        if (from != -1) {
                            val item = updated.removeAt(from)
                            updated.add(action.index, item)
                        }
                    }

                    is UploadAction.RemoveAction -> {
                        // Removes every item whose id matches exactly.
                        updated.removeAll { item -> item.uploadId == action.id }
                    }

                    is UploadAction.RemoveListAction -> {
                        // Removes an item when any given id starts with its upload id; for
                        // example, item "12" is removed for "12-a".
                        updated.removeAll { item -> action.itemsIds.any { it.startsWith(item.uploadId) } }
                    }

                    is UploadAction.UpdateProgressAction -> {
                        // getOrNull turns a -1 lookup into null, so unknown items are skipped.
                        val item = updated.getOrNull(indexOfUploadItem(updated, action.itemId.toString(), action.originalFileName))
                        if (item != null && !isFinished(item)) {
                            val newPercent = action.percentage
                            // The item shows the rounded value, so 42.6 becomes 43, while the map
                            // keeps 42.6.
                            item.uploadPercentage = newPercent.roundToInt()
                            item.uploadStatus = MediaUploadProgressEnum.IN_PROGRESS
                            progressByUploadId[item.uploadId] = newPercent
                        }
                    }

                    is UploadAction.UpdatePreviewUrlAction -> {
                        // Matches only by upload id, unlike the other updates, which also fall
                        // back to the filename.
                        updated.firstOrNull { it.uploadId == action.itemId }?.preloadPreviewUrl?.value = action.onlineThumbnailUrl
                    }

                    is UploadAction.UpdateStatusAction -> {
                        val item = updated.getOrNull(indexOfUploadItem(updated, action.itemId.toString(), action.originalFileName))
                        // Only a new start (a retry) moves a finished item; a late progress state
                        // of its work does not.
                        if (item != null && (action.newStatus == MediaUploadProgressEnum.STARTED || !isFinished(item))) {
                            item.uploadStatus = action.newStatus
                        }
                    }

                    is UploadAction.UpdateToCompleteAction -> {
                        val item = updated.getOrNull(indexOfUploadItem(updated, action.itemId.toString(), action.originalFileName))

                        if (item != null) {
                            item.uploadStatus = MediaUploadProgressEnum.COMPLETE
                            item.title = action.title
                            // The item gets its new id here, but its progress stays keyed by the
                            // old id.
                            item.uploadId = action.newItemId
                        }
                    }
                    is UploadAction.UpdateToFailedAction -> {
                        val item = updated.getOrNull(indexOfUploadItem(updated, action.itemId.toString(), action.originalFileName))
                        if (item != null) {
                            item.title = action.title
                            // Progress is reset to zero both on the item and in the map, under its
                            // current id.
                            item.uploadPercentage = 0
                            progressByUploadId[item.uploadId] = 0.0
                            // Set upload status
                            item.uploadStatus = action.uploadState ?: MediaUploadProgressEnum.FAILED
                            // Handle upload error
                            action.uploadError?.let { e ->
                                if (e is UploadError) {
                                    // For this error type, the resource comes from the state
                                    // passed with the action; without a state it is -1.
                                    item.uploadErrorRes = action.uploadErrorState?.resId ?: -1
                                    item.uploadErrorType = action.uploadErrorState
                                } else if (ErrorClassifier.isConnectionError(e)) {
                                    // Connection failures get a fixed message and type, whatever
                                    // error state the action carries.
                                    item.uploadErrorRes = StringResources.common_disconnected_message
                                    item.uploadErrorType = UploadsErrorEnum.ERROR_CONNECTION
                                } else {
                                    // any other exception
                                    action.uploadErrorState?.let { uploadsErrorEnum ->
                                        item.uploadErrorType = uploadsErrorEnum
                                        // Other errors change the item only if the action carries
                                        // an error state; otherwise the previous error fields
                                        // stay.
                                        item.uploadErrorRes = uploadsErrorEnum.resId
                                    }
                                }
                            }
                        }
                    }

                    is UploadAction.UpdateMetadataAction -> {
                        // Looks items up in current rather than updated, matching by prefix of the
                        // media id. Both lists share the items, so the change still reaches them,
                        // but items added earlier in this batch are not found.
                        action.uploadsInfo.forEach { info ->
                            current.firstOrNull { info.mediaId.startsWith(it.uploadId) }?.let { uploadItem ->
                                uploadItem.description = info.newDescription
                                uploadItem.keywordCount = info.newKeywordsCount
                                uploadItem.categoryCount = info.newCategoriesCount
                            }
                        }
                    }
                }
            }
            // The head is read before sorting, so the check below detects when sorting puts a
            // different unfinished item first. For example, head "5" in progress with sorted head
            // "7" emits a signal.
            activeUploadId = updated.getOrNull(0)?.takeIf { it.sortState != UploadState.COMPLETE }?.uploadId ?: ""
            // The sort is stable, so items with equal sort state keep their relative order.
            val sortedUpdated = updated.sortedWith(UploadSortComparator())
            if (activeUploadId != sortedUpdated.getOrNull(0)?.takeIf { it.sortState != UploadState.COMPLETE }?.uploadId) {
                eventFlow.emit(0)
            }
            // Emitted on every pass, including retries of this loop.
            emptyStateFlow.emit(sortedUpdated.isEmpty())
            // Returns only once the new list is published; otherwise the loop runs again.
            if (itemsFlow.compareAndSet(current, sortedUpdated)) {
                return
            }
        }

    }
    // ================= INDEX HELPERS =================

    private fun indexOfUploadItem(list: List<UploadSubmissionItem>, uploadId: String, filename: String): Int {
        // Returns the first item, in list order, that matches either the id or the filename. With
        // A(id "1", file "x") before B(id "2", file "y"), searching for id "2" and file "x"
        // returns 0.
        list.forEachIndexed { i, item ->
            if (item.uploadId == uploadId) return i
            if (item.originalFileName == filename) return i
        }
        return -1
    }

    /**
     * Complete and failed are the ends of an upload's work; the upload states of that work and the
     * socket's result reach the queue on different flows, so a state may come after the end.
     */
    private fun isFinished(item: UploadSubmissionItem) =
        item.sortState == UploadState.COMPLETE || item.sortState == UploadState.FAILED

    // ================= PUBLIC API =================

    suspend fun sendAction(action: UploadAction) {
        // Suspends while the channel buffer is full. The action takes effect with its batch, not
        // at once.
        actionChannel.send(action)
    }

    /**
     * This view is read-only, but item fields may still change in place under later batches.
     */
    fun getItemsState(): StateFlow<List<UploadSubmissionItem>> = itemsFlow.asStateFlow()

    fun getUploadProgress(uploadId: String): Int {
        // Rounds the stored raw value; unknown ids give 0.
        return progressByUploadId[uploadId]?.roundToInt() ?: 0
    }

    fun removeProgress(uploadId: String) {
        progressByUploadId.remove(uploadId)
    }

    fun getSharedEventFlow(): SharedFlow<Int> = eventFlow.asSharedFlow()

    /**
     * Launched in this scope, it emits 0 as a signal, the same value as the head-change signal.
     */
    fun launchDelayedEmit() = launch {
        delay(100L)
        eventFlow.emit(0)
    }

    suspend fun awaitEmptyState(): Boolean {
        // Suspends until the next batch is applied; an earlier state is not replayed.
        return emptyStateFlow.first()
    }

    /**
     * Returns a snapshot of the list at call time.
     */
    fun getSelectedItems() = itemsFlow.value.filter { it.selected }

    /**
     * Uploads a failed item again: the upload manager resets it to started, which the list hears,
     * and queues its work.
     */
    suspend fun retryUpload(item: UploadSubmissionItem) {
        // toLong throws if the id does not parse as a Long. When the lookup returns null, nothing
        // is saved.
        uploadManager.loadUploadSize(item.uploadId.toLong())?.let { uploadManager.saveUpload(it) }
    }
}
