/*
 * Keeps the pending-review media list for one media type and drives paging, selection and bulk
 * deletion over it. loadPage fetches a page on the IO dispatcher, cancelling any earlier load,
 * then merges the results into mediaItems on the Main dispatcher; page 1 resets paging state
 * first. reload refetches the current page through the fetcher and hands the result to
 * onPageLoaded. Deletion emits MediaEarningsState values on a shared flow and drops deleted ids
 * from the list. Adding, removing and merging all end in updateEmptyState, which shows either the
 * empty view or a snapshot of the items.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.miririx.api.contributor.models.MediaReviewListRequest
import com.miririx.contributor.models.DeleteMediaResult
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.mappers.contributor.MediaMapper
import com.miririx.ui.models.mappers.contributor.MediaTypeEnumMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PendingReviewViewModel(
    private val resources: Resources,
    uploadManager: MediaUploadRepository2,
    private val mediaReviewListUseCase: MediaReviewListUseCase,
    private val deleteMultiMediaUseCase: DeleteMultiMediaUseCase,
    private val pagedPendingReviewListUseCase: MediaReviewFetcher,
    private val connectionManager: ConnectionManager
) : BaseReviewViewModel(uploadManager), PagedListSource {

    /**
     * Display order of the list; uploads are prepended and loaded pages are merged or appended.
     */
    private var mediaItems = mutableListOf<PendingMediaItem>()
    /**
     * Set by setJob and returned by getJob; separate from loadJob, which only loadPage assigns.
     */
    private var job: Job? = null
    private var mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
    private val eventFlow = MutableSharedFlow<MediaEarningsState>()
    /**
     * Stays null until the first loadPage, which setMediaType uses to force an initial load.
     */
    private var loadJob: Job? = null

    override fun loadPage(page: Int) {
        prepareLoad()
        // Cancelling the previous load stops a stale page from merging after a newer one; the
        // cancellation surfaces as the CancellationException filtered below.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                if (page == 1) {
                    resetPageState()
                }
                cancelJob()
                val resultList = fetchUiItems(page)
                // mergeItems mutates mediaItems and drives UI callbacks, so it runs on Main rather
                // than IO.
                withContext(Dispatchers.Main) { mergeItems(resultList) }
            } catch (e: Throwable) {
                // Cancellation is the expected result of a newer load and is not reported as an
                // error.
                if (e !is CancellationException) {
                    reportError(e)
                }
            }
        }
    }


    override fun getJob() = job


    override fun isNetworkAvailable() = connectionManager.isConnected()

    override fun getPageSize(): Int {
        return resources.getInteger(R.integer.uploads_uploads_per_page)
    }

    override fun isEmpty(): Boolean {
        return mediaItems.isEmpty()
    }

    override fun clearSelection() {
        mediaItems.forEach { it.isSelected = false }
    }

    override fun deleteSelected() {
        val ids = mediaItems.filter { it.isSelected }.map { it.mediaId }
        if (ids.isNotEmpty()) {
            viewModelScope.launch {
                eventFlow.emit(MediaEarningsState.Loading)
                val response = deleteMultiMediaUseCase.delete(ids)
                val event = when (response) {
                    is ApiResult.Found -> {
                        // A Found result may carry an empty list instead of a DeleteMediaResult;
                        // that counts as nothing deleted, and any other data is cast as
                        // DeleteMediaResult.
                        if (response.data is List<*> && (response.data as List<*>).isEmpty()) {
                            MediaEarningsState.NothingDeleted
                        } else {
                            MediaEarningsState.Content((response.data as DeleteMediaResult).deletedMediaIds)
                        }
                    }
                    is ApiResult.Failure -> {
                        if (ErrorClassifier.isNetworkError(response.error)) {
                            MediaEarningsState.NetworkError
                        } else {
                            MediaEarningsState.Error(response.error)
                        }
                    }
                    ApiResult.Empty -> MediaEarningsState.NothingDeleted
                }
                // Items are removed before the event is emitted, so collectors of Content see the
                // list already updated.
                if (event is MediaEarningsState.Content<*>) {
                    removeItemsByIds(event.items as List<String>)
                }
                eventFlow.emit(event)
            }
        }
    }

    /**
     * Emission stream to listen to page events.
     */
    override fun getEvents() = eventFlow.asSharedFlow()

    override fun addUploads(mediaUploads: List<MediaUpload>) {
        // Uploads go to the top, unselected, keyed by their server id as a string.
        mediaItems.addAll(0, mediaUploads.map {
            PendingMediaItem(
                it.serverIdLong.toString(),
                it.description,
                it.thumbUrl,
                it.mediaType,
                false
            )
        })
        updateEmptyState()
    }

    override fun getSelectedCount(): Int {
        return mediaItems.count { it.isSelected }
    }

    override fun toggleSelection(index: Int) {
        // An out-of-range index is ignored instead of throwing.
        mediaItems.getOrNull(index)?.let { it.isSelected = !it.isSelected }
    }

    override fun setMediaType(mediaType: MediaTypeEnum) {
        // Loads when the type changes or nothing has loaded yet; on a fresh instance,
        // setMediaType(IMAGE) still loads even though IMAGE is the default.
        if (this.mediaType != mediaType || loadJob == null) {
            this.mediaType = mediaType
            loadInitial()
        }
    }

    override fun reload() {
        // Skips a refresh while a load is already running.
        if (isLoading()) return
        setJob(viewModelScope.launch(Dispatchers.IO) {
            val resultList = pagedPendingReviewListUseCase.getMediaReviewListUseCaseWithSuspend(
                MediaTypeEnumMapper.from(mediaType)!!,
                currentPage,
                getPageSize(),
                MediaStatus.PENDING
            )
            // isActive is read inside the coroutine, so a cancelled job hands false to
            // onPageLoaded and its results are dropped; a null result is skipped.
            resultList?.let { onPageLoaded(isActive, it) }
        })
    }

    fun removeItemsByIds(ids: List<String>) {
        // Drops every item whose id matches any of the given ids; no match leaves the list
        // unchanged.
        mediaItems.removeAll { loadedItem ->
            ids.any { id ->
                StringUtils2.equals(id, loadedItem.id)
            }
        }
        updateEmptyState()
    }

    private fun createReviewListRequest(page: Int) = MediaReviewListRequest(
        MediaTypeEnumMapper.from(mediaType)!!,
        MediaStatus.PENDING,
        SortOrder.DESCENDING,
        getPageSize(),
        page
    )

    fun mergeItems(items: List<MediaUiItem>) {
        // Items already loaded at the same position are reused so their selection is kept
        val currentItems = mediaItems.toList()
        val merged = items.mapIndexed { index, mediaUiItem ->
            val mediaItem = currentItems.getOrNull(index)
            if (mediaItem == null || mediaItem.id != mediaUiItem.id) {
                PendingMediaItem(mediaUiItem, false)
            } else {
                mediaItem
            }
        }

        // With current items [a, b, c] and page items [a, x]: on page 1 the list becomes [a, x],
        // keeping a's selection; on a later page [a, x] is appended after the existing items.
        if (currentPage == 1) {
            mediaItems.clear()
        }
        mediaItems.addAll(merged)

        notifyItemsChanged(merged)
        updateEmptyState()
    }

    private suspend fun fetchUiItems(page: Int): List<MediaUiItem> {
        val mediaList =
            mediaReviewListUseCase.fetch(createReviewListRequest(page))
        val mediaUIList = with(MediaMapper) { mediaList.toUiMediaList() }
            .map { MediaUiItem(it) }
        return mediaUIList
    }

    open fun onPageLoaded(
        isActive: Boolean,
        resultList: List<MediaUiItem>
    ) {
        if (isActive) {
            mergeItems(resultList)
        }
    }

    private fun updateEmptyState() {
        if (mediaItems.isEmpty()) {
            showEmpty()
        } else {
            // A copy is passed so later changes to mediaItems do not alter the list already shown.
            showItems(mediaItems.toList())
        }
    }

    open fun setJob(job: Job) {
        this.job = job
    }

}
