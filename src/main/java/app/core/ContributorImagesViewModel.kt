/*
 * Loads a contributor's images one page at a time through the images use case, appends each page
 * to a running list and switches the screen between its empty state and the image grid. The title
 * shows an image count read once from the arguments Bundle. A new page load replaces the stored
 * job, and reset() cancels that job and empties the list so the next load starts fresh. Asking for
 * the image IDs also pushes the loaded media into the shared details cache.
 */
package app.core

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.miririx.api.publicv2.models.request.ContributorImagesRequest
import com.miririx.api.publicv2.models.response.ImageListResponse
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.mappers.publicv2.MediaMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContributorImagesViewModel(
    arguments: Bundle,
    private val resources: Resources,
    private val mediaDetailsCache: MediaDetailsCache,
    private val imagesListUseCase: ImagesListUseCase,
    private val connectionManager: ConnectionManager
) : BaseImagesViewModel() {

    private val images = mutableListOf<CollectionMedia>()
    private var pageJob: Job? = null
    /**
     * A missing or non-Int value gives 0, so a Bundle holding the string "12" yields a title count
     * of 0; if the read throws ClassCastException the key is also removed from the arguments.
     */
    private val totalCount: Int = try {
        arguments.get(EXTRA_IMAGE_COUNT) as? Int
    } catch (e: ClassCastException) {
        arguments.remove(EXTRA_IMAGE_COUNT)
        null
    } ?: 0
    private val imagesPerPage: Int = resources.getInteger(R.integer.catalog_images_images_per_page)
    private val mediaSource = NavigationTarget(ScreenType.CATALOG_MEDIA, MediaTypeEnum.IMAGE.getName())

    override fun getTitle(): String {
        return resources.getString(R.string.catalog_images_title, totalCount)
    }

    override fun isConnected(): Boolean = connectionManager.isConnected()

    override fun getMediaSource(): NavigationTarget = mediaSource

    override fun getImagesPerPage(): Int = imagesPerPage

    /**
     * The in-flight job is cancelled before the list is cleared, so a late response cannot append
     * old results to the emptied list.
     */
    override fun reset() {
        super.reset()
        pageJob?.cancel()
        images.clear()
    }

    override fun hasNoImages(): Boolean = images.isEmpty()

    override fun getImageIds(): List<String> {
        // Every loaded image is cached before the IDs are returned, but images without an ID are
        // dropped, so the ID list can be shorter than the cached list.
        mediaDetailsCache.cacheMedia(MediaMapper.from(images))
        return images.mapNotNull { it.id }
    }

    override fun loadPage(pageToLoad: Int) {
        startLoading()

        // The job is kept so that reset() can cancel this request.
        pageJob = viewModelScope.launch {
            try {
                val requestBody = ContributorImagesRequest(pageToLoad, getImagesPerPage())
                imagesListUseCase.fetchImages(requestBody)
                    .also { onImagesLoaded(it) }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancel from reset() or the end of the scope
                // is not shown to the user as a load error.
                if (e is CancellationException) throw e
                onError(e)
            }
        }
    }

    /**
     * bindImages receives only the new page, while the shown list holds every page loaded since
     * the last reset.
     */
    private fun onImagesLoaded(response: ImageListResponse) {
        bindImages(response.images)

        with(images) {
            addAll(response.images)

            // The empty state appears only when no page since the last reset has returned any
            // image, not merely when this page is empty.
            if (isEmpty()) {
                showEmptyState()
            } else {
                showImages(this)
            }
        }
    }

    companion object {
        const val EXTRA_IMAGE_COUNT = "imageCount"
    }
}
