/*
 * Holds a call's outcome as found data, a failure's throwable, or Empty; value and exception only
 * read back the held field.
 */
package app.core

sealed class ApiResult<out T> {
    data class Found<out T>(val data: T) : ApiResult<T>() {
        val value: T
            get() = data
    }

    data class Failure(val error: Throwable) : ApiResult<Nothing>() {
        val value: Throwable
            get() = error
        val exception: Throwable
            get() = error
    }

    object Empty : ApiResult<Nothing>()
}
