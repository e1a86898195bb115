/*
 * Rebuilds the set details argument from a navigation bundle under the "collection" key, the key
 * that CatalogSetDetailsDirections.toCatalogDetails writes; a missing entry gives a null set.
 */
package app.core

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.miririx.ui.models.Collection

/** The set details screen's argument: the set ("collection"). */
class CatalogSetDetailsArgs(private val collection: Collection?) : NavArgs {
    fun getId(): Collection? = collection

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogSetDetailsArgs =
            CatalogSetDetailsArgs(BundleCompat.getParcelable(bundle, "collection", Collection::class.java))
    }
}
