/*
 * Gives the first locale of the app's resource configuration, or the JVM default when that list is
 * empty; currentLocale and getLanguage are both built on getLocale.
 */
package app.core

import android.content.Context
import java.util.Locale

open class LocaleProvider(private val context: Context) {

    open fun getLocale(): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    fun currentLocale(): Locale = getLocale()

    fun getLanguage(): String = getLocale().language
}
