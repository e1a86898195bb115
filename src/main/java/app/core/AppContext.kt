/*
 * Keeps the user's night mode as a string in the default shared preferences under one key, and
 * maps it to and from display labels.
 */
package app.core

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

object AppContext {
    private const val KEY = "pref_day_night_mode"

    @JvmStatic
    fun getNightMode(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null)?.toIntOrNull()
            ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

    @JvmStatic
    fun setNightMode(context: Context, mode: Int) {
        // apply writes to disk in the background, while later reads see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, mode.toString()).apply()
    }

    @JvmStatic
    fun getNightModes(context: Context): Map<String, String> = linkedMapOf(
        context.getString(R.string.day_night_mode_system_default) to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.toString(),
        context.getString(R.string.day_night_mode_light) to AppCompatDelegate.MODE_NIGHT_NO.toString(),
        context.getString(R.string.day_night_mode_dark) to AppCompatDelegate.MODE_NIGHT_YES.toString()
    )

    @JvmStatic
    fun getNightModeName(context: Context, mode: Int): String =
        getNightModes(context).entries.firstOrNull { it.value == mode.toString() }?.key ?: ""
}
