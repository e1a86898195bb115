/*
 * Helpers for release files. One runs a block only for a non-null value; the others are
 * FileManager extensions that import a picked URI, create a camera file, and expose a file through
 * the app's FileProvider. importUri throws if copyImages saves nothing or the first result has no
 * path. createCameraFile makes a new, uniquely named temp file in the cache directory on each
 * call.
 */
package app.core

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Nothing is returned either way.
 */
inline fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

/** A picked release file copied into the app's files. */
fun FileManager.importUri(uri: Uri): File = File(copyImages(listOf(uri)).savedResultList.first().path!!)

/** The file a camera app writes the release picture to, in the folder res/xml/file_paths.xml shares. */
fun FileManager.createCameraFile(): File = File.createTempFile("release", ".jpg", context.cacheDir)

/** A content URI of the app's FileProvider (authority `<package>.fileprovider`), which a camera app can write to. */
fun FileManager.getUriForFile(file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
