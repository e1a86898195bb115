/*
 * Stores each earnings widget's view type, refresh interval and last update time in one private
 * preferences file, with the widget id appended to each key, plus one global refresh rate. Writes
 * use apply, so they change the in-memory values at once and reach disk in the background.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

object WidgetPrefs {
    private const val FILE = "earnings_widget"
    private const val GLOBAL_REFRESH_RATE = "global_refresh_rate"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveViewType(context: Context, widgetId: Int, type: EarningsType) {
        prefs(context).edit().putInt("view_type_$widgetId", type.id).apply()
    }

    @JvmStatic
    fun getEarningsType(context: Context, widgetId: Int): EarningsType? {
        val prefs = prefs(context)
        // contains tells a widget with no saved type, which returns null, apart from one whose
        // stored id is 0.
        if (!prefs.contains("view_type_$widgetId")) return null
        return EarningsType.fromId(prefs.getInt("view_type_$widgetId", 0))
    }

    @JvmStatic
    fun saveRefreshRate(context: Context, widgetId: Int, minutes: Int) {
        prefs(context).edit().putInt("refresh_rate_$widgetId", minutes).apply()
    }

    @JvmStatic
    fun getUpdateInterval(context: Context, widgetId: Int, defaultMinutes: Int): Int =
        prefs(context).getInt("refresh_rate_$widgetId", defaultMinutes)

    @JvmStatic
    fun getGlobalRefreshRate(context: Context, defaultMinutes: Int): Int =
        prefs(context).getInt(GLOBAL_REFRESH_RATE, defaultMinutes)

    @JvmStatic
    fun setGlobalRefreshRate(context: Context, minutes: Int) {
        prefs(context).edit().putInt(GLOBAL_REFRESH_RATE, minutes).apply()
    }

    @JvmStatic
    fun saveLastUpdated(context: Context, widgetId: Int, date: Date) {
        // Stored as epoch milliseconds under last_updated_ followed by the widget id.
        prefs(context).edit().putLong("last_updated_$widgetId", date.time).apply()
    }
}
