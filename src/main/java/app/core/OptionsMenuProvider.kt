/*
 * Gives screens two menu switches they may override; by default pop navigation is on, and the back
 * button stays visible as long as pop navigation is enabled.
 */
package app.core

interface OptionsMenuProvider {
    fun isPopNavigationEnabled(): Boolean = true

    fun isBackButtonVisible(): Boolean = isPopNavigationEnabled()
}
