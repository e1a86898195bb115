package app.core

import android.net.Uri
import java.io.File

inline fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

/** A picked release file copied into the app's files. */
fun FileManager.importUri(uri: Uri): File = File(copyImages(listOf(uri)).savedResultList.first().path!!)

fun FileManager.createCameraFile(): File = File.createTempFile("release", ".jpg")

fun FileManager.getUriForFile(file: File): Uri = Uri.fromFile(file)
