/*
 * Turns navigation arguments into the ids of releases already chosen.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.miririx.ui.models.Release

/** The releases already chosen, as the metadata screen sends them ("selected_releases"). */
class ReleaseSelectionFragmentArgs(val releaseIds: Array<String>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReleaseSelectionFragmentArgs {
            // Parcelables in the bundle are unmarshalled with this class loader, so Release can be
            // found.
            bundle.classLoader = Release::class.java.classLoader
            @Suppress("DEPRECATION")
            val releases = bundle.getParcelableArray("selected_releases").orEmpty()
            return ReleaseSelectionFragmentArgs(releases.map { (it as Release).id }.toTypedArray())
        }
    }
}
