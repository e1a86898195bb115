/*
 * Builds the navigation directions from the release container to the release update screen for one
 * release.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.miririx.ui.models.Release

object ReleaseNavigation {
    fun releaseDetail(release: Release): NavDirections = ManageReleaseContainerDirections.toReleaseUpdate(release, true)
}
