/*
 * Wraps a Context to return strings, plurals, string arrays and integers from resources.
 */
package app.core

import android.content.Context

/** Reads the app's resources for view models and repositories that hold no view. */
class ResourceProvider(private val context: Context) {
    fun getContext(): Context = context

    fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /**
     * quantity picks the plural form under the locale's rules, and formatArgs fill the
     * placeholders. A count shown in the text must therefore be passed again in formatArgs.
     */
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(resId, quantity, *formatArgs)

    fun getStringArray(resId: Int): List<String> = context.resources.getStringArray(resId).toList()

    fun getInteger(resId: Int): Int = context.resources.getInteger(resId)

    /** The string resource named [key], or [fallback] when there is none. */
    fun resolveString(key: String?, fallback: String): String {
        // getIdentifier returns 0 when no string has that name, so a null or unknown key gives
        // fallback.
        val id = if (key == null) 0 else context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) fallback else context.getString(id)
    }
}
