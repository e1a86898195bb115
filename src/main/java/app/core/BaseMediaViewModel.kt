/*
 * Gives media screens a common front over the user view model: loading, data and error states are
 * posted through inherited methods. A missing network is reported as a
 * NoInternetConnectionException error.
 */
package app.core

import com.miririx.common.exceptions.NoInternetConnectionException
import kotlinx.coroutines.flow.StateFlow

abstract class BaseMediaViewModel : BaseUserViewModel() {
    abstract val loading: StateFlow<Boolean>
    abstract val thumbUrl: String
    val uiState get() = state

    abstract fun retry()

    abstract fun loadReasons()

    open fun onError(throwable: Throwable) = postError(throwable)

    abstract fun isConnected(): Boolean

    abstract fun shouldHideToolbar(): Boolean

    abstract fun navigateToUpload()

    fun showLoading() = postLoading()

    fun showReasons(reasons: List<Any>) = postData(reasons)

    /**
     * The error is posted only when offline and showMessage is true. The result is always the
     * connection state, so passing false checks silently.
     */
    fun checkConnection(showMessage: Boolean): Boolean {
        if (!isConnected() && showMessage) postError(NoInternetConnectionException())
        return isConnected()
    }

    fun load() = loadReasons()

    fun makeChanges() = navigateToUpload()

    fun buttonStateFlow() = loading

    fun imageUrl() = thumbUrl

    fun isApproved() = false
}
