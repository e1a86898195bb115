/*
 * Adapts the abstract catalog operations to ReleaseListHost's paging hooks and gives the fragment
 * short aliases for posting loading, error, empty and item states.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * The data catalog's view model: pages of the images licensed for data use, once the account's
 * permissions say it takes part; without the permission the screen shows the opted-out gate.
 */
abstract class DataCatalogViewModel : ReleaseListHost() {
    abstract fun loadPhotos(page: Int)

    abstract fun getSelectedMediaIds(): List<String>

    abstract fun getPermissionsLiveData(): LiveValue<Boolean>

    abstract fun isEmpty(): Boolean

    override fun loadPage(page: Int) = loadPhotos(page)

    override fun hasItems(): Boolean = !isEmpty()

    /**
     * Inverts the permission flag, so granted permission reads as not opted out.
     */
    fun optedOutState(): LiveData<Boolean> = getPermissionsLiveData().map { !it }

    fun hasData(): Boolean = !isEmpty()

    fun keywords(): List<String> = getSelectedMediaIds()

    fun retry() = refresh()

    fun showLoading() = postLoading()

    fun onError(error: Throwable) = pageFailed(error)

    fun showEmptyState() = postNoItems()

    /**
     * Only the size of the new page reaches the paging logic, not the items themselves.
     */
    fun onItemsAdded(items: List<*>) = pageLoaded(items.size)

    fun showItems(items: List<*>) = postItems(items)
}
