/*
 * Builds the navigation actions for creating and editing a release. The edit action puts the
 * release and the back-support flag into its arguments; the create action carries no arguments.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miririx.ui.models.Release

object ManageReleaseContainerDirections {
    fun toReleaseSubmit(isDialog: Boolean): NavDirections = ActionOnlyNavDirections(MenuIds.to_releaseCreateFragment)

    fun toReleaseUpdate(release: Release, hasSupportBack: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = MenuIds.to_releaseUpdateFragment
        // bundleOf accepts only values a Bundle can hold, such as Parcelable or Serializable
        // types, and throws IllegalArgumentException for any other release type.
        override val arguments: Bundle = bundleOf("release" to release, "has_support_back" to hasSupportBack)
    }
}
