package app.core

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Selects a bottom navigation item by its menu position, which runs the selection listener just as
 * a tap would.
 */
object TabSelector {
    fun selectTab(view: BottomNavigationView, index: Int) {
        view.selectedItemId = view.menu.getItem(index).itemId
    }
}
