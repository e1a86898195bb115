/*
 * Adds the file separator unless the path already ends with it, so both "dir" and "dir/" become
 * "dir/".
 */
package app.core

import java.io.File

object PathUtils {
    @JvmStatic
    fun normalize(path: String): String = if (path.endsWith(File.separator)) path else path + File.separator
}
