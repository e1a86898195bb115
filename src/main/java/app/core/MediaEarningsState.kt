/*
 * Lists the states of the earnings load as a sealed hierarchy, so a when expression over it must
 * handle every case. Only Content carries data, and Failure and Error each carry a Throwable.
 */
package app.core

sealed class MediaEarningsState {
    object Idle : MediaEarningsState()
    object Loading : MediaEarningsState()
    object Empty : MediaEarningsState()
    object NoContent : MediaEarningsState()
    object Offline : MediaEarningsState()
    object NetworkError : MediaEarningsState()
    object NothingDeleted : MediaEarningsState()
    data class Content<out T>(val items: T) : MediaEarningsState()
    data class Failure(val error: Throwable) : MediaEarningsState()
    data class Error(val error: Throwable) : MediaEarningsState()
}
