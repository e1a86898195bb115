/*
 * Screen states as one serializable hierarchy of loaded data, errors, loading markers and an unset
 * placeholder, told apart by type checks.
 */
package app.core

import java.io.Serializable

abstract class UiState : Serializable {
    class LoadedState(private val value: Any?) : UiState() {
        val data: Any?
            @JvmName("data") get() = value

        fun getData(): Any? = value
    }

    open class Error(val exception: Throwable) : UiState() {
        val throwable: Throwable
            get() = exception
    }

    /**
     * Failure extends Error, so a check for Error also matches a Failure.
     */
    class Failure(throwable: Throwable) : Error(throwable)

    open class LoadStateLoading : UiState()

    object Loading : LoadStateLoading()

    class LoadStateError : UiState()

    class LoadStateContent : UiState()

    object Unset : UiState() {
        @JvmField
        val instance: Unset = this
    }
}
