/*
 * One callback, onPrimaryClick, that implementing pages supply.
 */
package app.core

/** A bottom-navigation page that reloads when its tab is pressed again. */
interface RefreshablePage {
    fun onPrimaryClick()
}
