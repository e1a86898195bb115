package app.core

import android.content.Context
import java.util.Locale

/** The locale the app's resources are shown in. */
object ContextLocale {
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    @JvmStatic
    fun get(context: Context): Locale = getLocale(context)
}
