/*
 * Returns a log message exactly as given, without any change.
 */
package app.core

object StringUtils {
    fun toLogMessage(message: String): String = message
}
