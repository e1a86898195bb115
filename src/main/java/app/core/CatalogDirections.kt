/*
 * Builds the media details navigation from a catalog image: null ids are removed, and no URL list
 * or earnings display is passed.
 */
package app.core

import androidx.navigation.NavDirections

/** Where the data catalog goes: an image opens the media details at its index among the listed ids. */
object CatalogDirections {
    object Actions {
        fun toCatalogDetails(fromIndex: Int, mediaIds: Array<String?>): NavDirections =
            CatalogSetDetailsDirections.toMediaDetails(fromIndex, mediaIds.filterNotNull().toTypedArray(), null, false)
    }
}
