/*
 * Fetches the user's permissions on the IO dispatcher at construction, publishes whether
 * `contributorFund` is set, and then either requests page 1 of photos or shows the empty state.
 * `loadPhotos` refuses to fetch until permissions exist and restarts the permission load instead.
 * Each fetched page is mapped to UI models and appended to `selectedItems`, which grows across
 * pages and is redisplayed whole. `getSelectedMediaIds` pushes the accumulated media into the
 * cache before returning their ids.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.miririx.api.contributor.models.UserPermissions
import com.miririx.ui.models.CollectionItem
import com.miririx.ui.models.mappers.contributor.CatalogMediaMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.DataCatalogViewModel as BaseViewModel

open class ContributorCatalogViewModel(
    resources: Resources,
    private val userDetailsUseCase: UserDetailsUseCase,
    private val dataCatalogRepository: DataCatalogRepository,
    private val mediaDetailsCache: MediaDetailsCache,
    private val connectionManager: ConnectionManager,
) : BaseViewModel() {

    private var _permissions: UserPermissions? = null
    private val selectedItems: MutableList<CollectionItem> = mutableListOf()
    private val imagesPerPage = resources.getInteger(ResourceIds.catalog_images_images_per_page)
    private val permissionsLiveData = LiveValue(false)

    init {
        loadPermissions()
    }

    override fun loadPhotos(page: Int) {
        // Without permissions the requested page is dropped; `loadPermissions` calls
        // `loadPhotos(1)` itself once access is confirmed.
        if (_permissions == null) {
            loadPermissions()
            return
        }

        viewModelScope.launch {
            try {
                dataCatalogRepository.getPhotos(page, getPageSize()).map { photo ->
                    CatalogMediaMapper.toUiModel(photo)
                }.let { items ->
                    addItems(items)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the accumulated items and forgets permissions when the view model is destroyed.
        selectedItems.clear()
        _permissions = null
    }

    override fun getSelectedMediaIds(): List<String> {
        // Items lacking a `mediaId` or a `media` are skipped independently, so the returned id
        // list and the cached media list can differ in length.
        val mediaIds = selectedItems.mapNotNull { it.mediaId }
        val medias = selectedItems.mapNotNull { it.media }
        mediaDetailsCache.cacheMedia(medias)
        return mediaIds
    }

    override fun getPermissionsLiveData(): LiveValue<Boolean> = permissionsLiveData

    override fun isConnected(): Boolean = connectionManager.isConnected()

    override fun getPageSize(): Int = imagesPerPage

    override fun isEmpty(): Boolean = selectedItems.isEmpty()

    private fun loadPermissions() {
        showLoading()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                _permissions = userDetailsUseCase.getUserDetails()
                // `postValue` is used because this coroutine runs on the IO dispatcher, not the
                // main thread.
                getPermissionsLiveData().postValue(_permissions!!.contributorFund)

                if (_permissions!!.contributorFund) {
                    loadPhotos(1)
                } else {
                    showEmptyState()
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    private fun addItems(items: List<CollectionItem>) {
        onItemsAdded(items)

        // Pages accumulate: after page 1 with 20 items and page 2 with 20, `showItems` receives
        // all 40, so the empty state appears only when no page has yet returned anything.
        selectedItems.addAll(items)

        if (selectedItems.isNotEmpty()) {
            showItems(selectedItems)
        } else {
            showEmptyState()
        }
    }
}
