package app.core

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.NavigationUI

object NavigationMenuHelper {
    fun selectItem(item: MenuItem, navController: NavController): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)

    fun matches(destination: NavDestination, itemId: Int): Boolean =
        destination.hierarchy.any { it.id == itemId }
}
