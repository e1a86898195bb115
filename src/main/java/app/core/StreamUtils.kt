/*
 * Reads a whole stream as UTF-8 text and closes the stream afterwards.
 */
package app.core

import java.io.InputStream

object StreamUtils {
    fun convertStreamToString(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}
