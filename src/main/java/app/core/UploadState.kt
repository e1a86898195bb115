/*
 * Ranks each upload state by a number: 0 for initial or reset, 1 while uploading, and 2 for either
 * finished outcome.
 */
package app.core

/** Where adding media stands; an upload only moves forward in order, and a finished one stays finished. */
sealed class UploadState(private val order: Int) {
    fun order() = order

    object Initial : UploadState(0)
    object Reset : UploadState(0)
    object Uploading : UploadState(1)
    sealed class Finished : UploadState(2)
    object Success : Finished()
    object Failure : Finished()
}
