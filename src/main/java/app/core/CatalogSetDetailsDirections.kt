/*
 * Packs navigation targets as a destination id plus an argument bundle, wrapped in a private
 * NavDirections.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/** Where the portfolio screens go: a grid item to the media details, a set to its items. */
object CatalogSetDetailsDirections {
    private class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override val actionId: Int get() = id
        override val arguments: Bundle get() = args
    }

    /**
     * Both arrays may be null and are then stored as null bundle entries.
     */
    fun toMediaDetails(fromIndex: Int, mediaIdList: Array<String>?, mediaUrlList: Array<String>?, showEarnings: Boolean): NavDirections =
        Action(MenuIds.to_mediaDetailsFragment, bundleOf("mediaIdList" to mediaIdList, "mediaUrlList" to mediaUrlList, "fromIndex" to fromIndex, "showEarnings" to showEarnings))

    /**
     * The set is stored under "collection", which CatalogSetDetailsArgs.fromBundle reads back.
     */
    fun toCatalogDetails(collection: Parcelable): NavDirections =
        Action(MenuIds.to_catalogDetailsFragment, bundleOf("collection" to collection))
}
