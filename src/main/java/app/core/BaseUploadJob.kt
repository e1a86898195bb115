/*
 * Guards day loads on the network: canRun posts a NoInternetConnectionException and returns false
 * when offline. The other helpers post loading, empty-content and error states.
 */
package app.core

import android.content.Context
import com.miririx.common.exceptions.NoInternetConnectionException

/** A presenter that loads the media of one day and labels the day. */
abstract class BaseUploadJob : BaseUserViewModel() {
    abstract fun getMediaItemIds(): List<String>

    abstract fun getDateLabel(context: Context): String

    abstract fun isConnected(): Boolean

    fun canRun(): Boolean {
        if (isConnected()) return true
        postError(NoInternetConnectionException())
        return false
    }

    fun setItems() = postLoading()

    fun showEmptyState() = getState().postValue(UiState.LoadStateContent())

    fun reportError(throwable: Throwable) = postError(throwable)
}
