/*
 * Makes the set details grid screen show its loading state whenever loading begins.
 */
package app.core

/** A portfolio grid screen (images, videos, a set's items): the grid of CatalogSetDetailsFragment under its own screen info. */
abstract class CatalogBaseFragment : CatalogSetDetailsFragment() {
    override fun onLoading() = setLoading(true)
}
