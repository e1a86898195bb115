/*
 * Presents a paginated portfolio of videos. loadPage shows loading and launches a coroutine in
 * viewModelScope, which fetches one page of perPage videos from the use case and appends it to the
 * accumulated list. It then shows either the items or the empty state, and it shows other failures
 * as errors. reset cancels the pending page and clears the list, while count, set separately,
 * drives the plural subtitle.
 */
package app.core

import com.miririx.ui.models.mappers.publicv2.MediaMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PortfolioVideosPresenter(
    private val resourceProvider: ResourceProvider,
    private val mediaDetailsCache: MediaDetailsCache,
    private val videosListUseCase: VideosListUseCase,
    private val connectionManager: ConnectionManager,
) : BasePaginatedPresenter() {

    private val videos = mutableListOf<CollectionMedia>()
    private var pageJob: Job? = null

    private val perPage = resourceProvider.getInteger(R.integer.catalog_videos_per_page)

    override fun getPerPage(): Int = perPage

    override fun isEmpty(): Boolean = videos.isEmpty()

    /**
     * Set from outside through setCount and not derived from the loaded list, so the subtitle can
     * exceed the number of videos loaded so far.
     */
    private var count = 0

    override fun reset() {
        super.reset()
        // Cancels the pending page load, whose coroutine rethrows the CancellationException
        // instead of showing an error.
        pageJob?.cancel()
        videos.clear()
    }

    override fun setCount(count: Int) {
        this.count = count
    }

    fun getCount(): Int = count

    private fun addPage(videos: List<CollectionMedia>) {
        updatePagination(videos)

        this.videos.addAll(videos)
        // Empty shows only when no page so far had items, so an empty later page keeps the earlier
        // items on screen.
        if (this.videos.isEmpty()) showEmpty() else {
            showItems(this.videos)
        }
    }

    override fun getSubtitle(): String = resourceProvider.getQuantityString(
        R.plurals.more_portfolio_num_videos,
        getCount(),
        getCount(),
    )

    override fun getVideoIds(): List<String> {
        // Each call caches all accumulated videos, and null ids are left out of the returned list.
        mediaDetailsCache.cacheMedia(MediaMapper.from(videos))
        return videos.mapNotNull { it.id }
    }

    override fun isOnline(): Boolean = connectionManager.isConnected()

    override fun loadPage(page: Int) {
        showLoading()

        pageJob = viewModelScope.launch {
            try {
                val videos = videosListUseCase.getVideos(page, getPerPage())
                addPage(videos)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled load ends quietly instead of reaching
                // showError.
                if (e is CancellationException) throw e
                showError(e)
            }
        }
    }
}
