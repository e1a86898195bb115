/*
 * Checks, after a widget is deleted, whether this provider still has widgets, and clears the
 * stored global refresh rate once none remain.
 */
package app.core

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context

/** When the last earnings widget is removed, the shared refresh rate goes back to its default. */
object WidgetLifecycle {
    fun onWidgetDeleted(provider: AppWidgetProvider, context: Context) {
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider.javaClass))
        if (ids.isEmpty()) {
            // The file and key names must stay equal to those in WidgetPrefs. Once the key is
            // removed, getGlobalRefreshRate returns its caller's default.
            context.getSharedPreferences("earnings_widget", Context.MODE_PRIVATE).edit().remove("global_refresh_rate").apply()
        }
    }
}
