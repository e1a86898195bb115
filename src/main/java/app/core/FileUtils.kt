/*
 * True only for a non-null path naming an existing file or directory.
 */
package app.core

import java.io.File

object FileUtils {
    @JvmStatic
    fun isFileExisting(path: String?): Boolean = path != null && File(path).exists()
}
