/*
 * Joins batch errors and per-item errors into one message, one entry per line. For example, Too
 * many plus item a1 with blurry and title gives two lines. With no errors at all, the fallback
 * failure string is used.
 */
package app.core

class SubmitErrors(private val batchErrors: List<String>, private val itemErrors: Map<String, List<String>>) {
    fun toMessage(resourceProvider: ResourceProvider): String {
        val lines = batchErrors + itemErrors.map { (id, errors) -> "$id: ${errors.joinToString(", ")}" }
        return lines.joinToString("\n").ifEmpty { resourceProvider.getString(R.string.metadata_media_submission_failed) }
    }
}
