/*
 * Wraps a context for UI setup, keeping the application context and falling back to the given one
 * when that is null.
 */
package app.core

import android.content.Context

/** The context the UI layer is set up with. */
class UiContextProvider private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun from(context: Context): UiContextProvider = UiContextProvider(context.applicationContext ?: context)
    }
}
