/*
 * Subclasses supply the set, its name, its emptiness and its item ids; the rest maps these onto
 * ReleaseListHost's title, ids and paging calls.
 */
package app.core

import com.miririx.ui.models.Collection

/** The set details grid's view model: pages of the items of one set. */
abstract class BaseCollectionViewModel : ReleaseListHost(), CatalogSetDetailsParams {
    abstract var collection: Collection?

    abstract val collectionName: String

    abstract val isEmpty: Boolean

    abstract val itemIds: List<String>

    fun setId(collection: Collection?) {
        // An equal set leaves the loaded pages in place; only a different set, or null after a
        // set, resets.
        if (this.collection == collection) return
        this.collection = collection
        reset()
    }

    override fun hasItems(): Boolean = !isEmpty

    override fun getTitle(): String = collectionName

    override fun getImageIds(): List<String> = itemIds

    fun onLoadStarted() = postLoading()

    fun onItemsAppended(items: List<*>) = pageLoaded(items.size)
}

typealias CatalogSetDetailsViewModel = BaseCollectionViewModel
