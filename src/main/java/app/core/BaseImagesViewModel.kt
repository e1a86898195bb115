/*
 * Subclasses supply the source, the page size and the emptiness; the rest passes loading, errors,
 * pages and items on to ReleaseListHost.
 */
package app.core

/** The portfolio images grid's view model: pages of the contributor's images. */
abstract class BaseImagesViewModel : ReleaseListHost(), CatalogSetDetailsParams {
    abstract fun getMediaSource(): NavigationTarget

    abstract fun getImagesPerPage(): Int

    abstract fun hasNoImages(): Boolean

    fun getScreenInfo(): NavigationTarget = getMediaSource()

    override fun getPageSize(): Int = getImagesPerPage()

    override fun hasItems(): Boolean = !hasNoImages()

    fun startLoading() = postLoading()

    fun onError(error: Throwable) = pageFailed(error)

    /**
     * Only the number of images in the page is passed on.
     */
    fun bindImages(page: List<*>) = pageLoaded(page.size)

    fun showEmptyState() = postNoItems()

    fun showImages(images: List<*>) = postItems(images)
}

typealias CatalogImagesViewModel = BaseImagesViewModel
