/*
 * Pages through reviewed media of one type using ReleaseListHost's paging state. Every page is
 * cached in MediaDetailsCache, and the accumulated items are posted. Choosing another media type
 * clears the list and reloads from page 1. An upload Submitted event from UploadListener marks the
 * list stale and reloads it too. Each request uses the current status and the configured page
 * size.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.contributor.models.MediaReviewListRequest
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.mappers.contributor.MediaMapper
import com.miririx.ui.models.mappers.contributor.MediaTypeEnumMapper
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** The reviewed (approved and rejected) media of one type, newest first, a page at a time. */
class ReviewedSubmissionsPresenter(
    private val mediaReviewListUseCase: MediaReviewListUseCase,
    private val mediaDetailsCache: MediaDetailsCache,
    private val connectionManager: ConnectionManager,
    private val pageSize: Int,
    uploadListener: UploadListener
) : ReleaseListHost(), PageViewModel {
    private var mediaType = MediaTypeEnum.IMAGE
    private val items = mutableListOf<UploadableMedia>()
    /** Set by a submission (it may take an item off this list), cleared by the next first page. */
    var shouldRefresh = false
    /**
     * Read when each page request is built, so a change applies from the next request.
     */
    var status = MediaStatus.REVIEWED
    /**
     * The ids of the loaded items; items without an id are skipped.
     */
    val selectedTypes: List<String> get() = items.mapNotNull { it.id }

    init {
        viewModelScope.launch {
            // The event can arrive after the list has resumed on the way back from the submission:
            // the list reloads now, as well as being marked stale.
            uploadListener.mediaEventsFlow.filterIsInstance<UploadEvent.Submitted>().collect {
                shouldRefresh = true
                load()
            }
        }
    }

    fun hasData() = items.isNotEmpty()

    fun load() = loadInitial()

    fun onMediaTypeSelected(type: MediaTypeEnum) {
        // Reselecting the current type does nothing.
        if (type == mediaType) return
        mediaType = type
        items.clear()
        load()
    }

    override fun getPageSize() = pageSize

    override fun hasItems() = items.isNotEmpty()

    override fun isConnected() = connectionManager.isConnected()

    override fun loadPage(page: Int) {
        if (page == 1) shouldRefresh = false
        postLoading()
        viewModelScope.launch {
            try {
                // The !! on the mapped type throws inside the try, so an unmapped type ends up in
                // pageFailed.
                val request = MediaReviewListRequest(
                    MediaTypeEnumMapper.from(mediaType)!!, status, SortOrder.DESCENDING, pageSize, page
                )
                val media = with(MediaMapper) { mediaReviewListUseCase.execute(request).toUiMediaList() }
                mediaDetailsCache.cacheMedia(media)
                // Page 1 replaces the list instead of appending to it.
                if (page == 1) items.clear()
                items += media.filterIsInstance<UploadableMedia>()
                // Counts all mapped media, not only the UploadableMedia kept, so the last page is
                // judged by what the server returned. With a page size of 30, 30 results keep
                // paging and 12 end it.
                pageLoaded(media.size)
                // postItems sends a copy, so appending the next page does not alter the list
                // already posted.
                if (items.isEmpty()) postNoItems() else postItems(items)
            } catch (e: Throwable) {
                pageFailed(e)
            }
        }
    }
}
