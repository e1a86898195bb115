/*
 * Copies each source into the files directory under a random UUID name and reports the copy's path
 * with the source's last segment; a source that cannot be copied, or whose stream is null, still
 * yields an entry with a null path.
 */
package app.core

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

/** Copies picked or shared media into the app's files, where uploads read them. */
class FileManager(internal val context: Context) {
    fun getUploadId(): String = UUID.randomUUID().toString()

    fun resolvePaths(files: List<String>) = FileManagerResult(files.map { copy(it) ?: SharedImage(null, it.substringAfterLast('/')) })

    fun copyImages(uris: List<Uri>) = resolvePaths(uris.map { it.toString() })

    private fun copy(source: String): SharedImage? = runCatching {
        val uri = Uri.parse(source)
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: source).inputStream()
        else context.contentResolver.openInputStream(uri) ?: return null
        // The extension comes from the last segment after a dot, else jpg: "photo.png" keeps png,
        // a content id "12" gets jpg.
        val name = source.substringAfterLast('/').substringAfterLast('.', "jpg").let { "${getUploadId()}.$it" }
        val target = File(context.filesDir, name)
        input.use { inp -> target.outputStream().use { inp.copyTo(it) } }
        SharedImage(target.absolutePath, source.substringAfterLast('/'))
    }.getOrNull()
}
