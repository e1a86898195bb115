/*
 * writeTo copies the file to the sink one buffer at a time and updates the flow after each chunk.
 * The content type is always image/jpeg, and the length is the file's size at the moment it is
 * asked for.
 */
package app.core

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A file's body that reports the share written so far, 0 to 100, to progressFlow. */
class ProgressRequestBody(private val file: File, private val progressFlow: MutableStateFlow<Float>, bufferSize: Int) : RequestBody() {
    private val bufferSize = if (bufferSize > 0) bufferSize else 8192

    override fun contentType(): MediaType = "image/jpeg".toMediaType()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // At least 1, so the division below is never by zero; 4096 of 8192 bytes written gives 50.
        val total = file.length().coerceAtLeast(1)
        var written = 0L
        val buffer = ByteArray(bufferSize)
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                sink.write(buffer, 0, read)
                written += read
                progressFlow.value = written * 100f / total
            }
        }
    }
}
