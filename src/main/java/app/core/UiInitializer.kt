/*
 * Publishes the context to ApplicationContextHolder first, then reads the stored night mode from
 * it and makes that AppCompat's default.
 */
package app.core

import androidx.appcompat.app.AppCompatDelegate

/** Sets up the UI layer before the application's own setup runs. */
object UiInitializer {
    @JvmStatic
    fun apply(provider: UiContextProvider) {
        ApplicationContextHolder.context = provider.context
        AppCompatDelegate.setDefaultNightMode(AppContext.getNightMode(provider.context))
    }
}
