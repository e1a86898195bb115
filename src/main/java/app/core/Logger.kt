/*
 * Writes a log line at the given priority, using Logger as the tag when none is given.
 */
package app.core

import android.util.Log

object Logger {
    @JvmStatic
    fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "Logger", message)
    }
}
