/*
 * Writes at error level through Log, with a fixed-tag Tagged helper, space-joined arguments where
 * null shows as "null", and full stack traces under the tag "ErrorLogger".
 */
package app.core

import android.util.Log

object ErrorLogger {

    class Tagged(private val tag: String) {
        fun log(message: String) {
            Log.e(tag, message)
        }
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    fun log(tag: String, vararg args: Any?) {
        Log.e(tag, args.joinToString(" "))
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("ErrorLogger", Log.getStackTraceString(throwable))
    }
}
