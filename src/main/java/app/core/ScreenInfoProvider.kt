/*
 * Implemented by screens that report their NavigationTarget.
 */
package app.core

interface ScreenInfoProvider {
    fun getScreenInfo(): NavigationTarget
}
