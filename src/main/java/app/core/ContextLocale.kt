/*
 * Resolves locales from a context's configuration, from the locales chosen for the app, or from
 * the default.
 */
package app.core

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** The locale a context shows its texts in. */
object ContextLocale {
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]

    @JvmStatic
    fun get(context: Context?): Locale = context?.let { getLocale(it) } ?: Locale.getDefault()

    /** The locale the user chose for the app, else the context's. */
    @JvmStatic
    fun getCurrentAppLocale(context: Context): Locale =
        AppCompatDelegate.getApplicationLocales()[0] ?: getLocale(context)

    /** The locale's language, or the fallback's where the locale has none. */
    @JvmStatic
    fun getLanguage(locale: Locale?, fallback: Locale): String =
        locale?.language?.takeIf { it.isNotEmpty() } ?: fallback.language
}
