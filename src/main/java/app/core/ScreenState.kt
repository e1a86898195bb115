/*
 * Singleton screen states: loading, error, content, retry and empty.
 */
package app.core

sealed class ScreenState {
    object Loading : ScreenState()
    object Error : ScreenState()
    object Content : ScreenState()
    object Retry : ScreenState()
    object Empty : ScreenState()
}
