/*
 * Appends the throwable's message on a new line unless the text already holds it, so "Upload
 * failed" and "timeout" give "Upload failed\ntimeout", and a null message leaves the text as is.
 */
package app.core

object ErrorMessageMapper {
    fun foldError(resourceProvider: ResourceProvider, throwable: Throwable, message: String): String {
        val reason = throwable.message ?: return message
        return if (message.contains(reason)) message else "$message\n$reason"
    }
}
