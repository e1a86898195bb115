package app.core

import java.io.File

object FilePaths {
    @JvmStatic
    fun withTrailingSeparator(path: String): String = if (path.endsWith(File.separator)) path else path + File.separator
}
