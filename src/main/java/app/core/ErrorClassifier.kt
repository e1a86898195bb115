/*
 * Classifies errors as network ones by looking for an IOException anywhere in the cause chain; the
 * other is* methods all reuse that test.
 */
package app.core

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

object ErrorClassifier {

    @JvmStatic
    fun isNetworkError(error: Any?): Boolean {
        // A non-Throwable input is never a network error; a RuntimeException caused by a
        // SocketTimeoutException gives true.
        var cause = error as? Throwable
        while (cause != null) {
            if (cause is IOException) return true
            cause = cause.cause
        }
        return false
    }

    @JvmStatic
    fun isIgnorable(throwable: Throwable): Boolean =
        throwable is CancellationException || isNetworkError(throwable)

    @JvmStatic
    fun isConnectionError(error: Any?): Boolean = isNetworkError(error)

    @JvmStatic
    fun isConnectivityError(error: Any?): Boolean = isNetworkError(error)

    @JvmStatic
    fun isOffline(error: Any?): Boolean = isNetworkError(error)

    @JvmStatic
    fun isDisconnected(error: Any?): Boolean = isNetworkError(error)

    @JvmStatic
    fun isUploadErrorConnection(error: Any?): Boolean = isNetworkError(error)
}
