/*
 * Pages through the media of one collection and keeps the pages in memory. loadPage fetches a page
 * on the IO dispatcher and hands it to appendItems on the main thread. appendItems adds the page
 * to the list and publishes the whole list. Each request is scoped by collectionId, so collection
 * should be set before loading. Reading itemIds also pushes the current items into the media
 * details cache.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.miririx.ui.models.Collection
import com.miririx.ui.models.mappers.publicv2.MediaMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionDetailsViewModel(
    resources: Resources,
    private val mediaDetailsCache: MediaDetailsCache,
    private val collectionItemsUseCase: CollectionItemsUseCase,
    private val connectionManager: ConnectionManager,
) : BaseCollectionViewModel() {

    override var collection: Collection? = null
    private val pageSize: Int =
        resources.getInteger(R.integer.catalog_set_details_images_per_page)

    override fun getPageSize(): Int = pageSize

    private val items = mutableListOf<CollectionMedia>()

    override fun loadPage(page: Int) {
        onLoadStarted()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = collectionItemsUseCase.getCollectionItems(
                    collectionId, page, pageSize
                )
                // Switching to Main means the list is changed on the main thread, not on the IO
                // worker that fetched the page.
                withContext(Dispatchers.Main) { appendItems(response.data) }
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        items.clear()
    }

    override val collectionName: String
        get() = collection?.name ?: ""

    /**
     * With no collection set this yields an empty id, and the request is sent with it.
     */
    val collectionId: String
        get() = collection?.id ?: ""

    override val isEmpty
        get() = items.isEmpty()

    override fun isConnected(): Boolean = connectionManager.isConnected()

    fun appendItems(items: List<CollectionMedia>) {
        onItemsAppended(items)
        this.items += items
        // Loading is posted only while nothing has arrived. For example, a first page with zero
        // items posts loading, while an empty later page re-posts the existing list.
        if (this.items.isEmpty()) postLoading() else postData(this.items)
    }

    override val itemIds: List<String>
        get() {
            // Every read of itemIds caches all the accumulated items as a side effect, not just
            // the latest page.
            mediaDetailsCache.cacheMedia(MediaMapper.from(items))
            return items.mapNotNull { it.id }
        }
}
