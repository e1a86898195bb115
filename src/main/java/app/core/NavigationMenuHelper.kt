/*
 * Sends menu selection and destination matching to the single NavTransitionController instance, so
 * every menu shares one debounced navigation path.
 */
package app.core

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination

object NavigationMenuHelper {
    fun selectItem(item: MenuItem, navController: NavController): Boolean =
        NavTransitionController.INSTANCE.navigateDebounced(item, navController)

    fun matches(destination: NavDestination, itemId: Int): Boolean =
        NavTransitionController.INSTANCE.hasDestination(destination, itemId)
}
