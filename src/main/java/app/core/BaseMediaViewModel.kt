package app.core

import kotlinx.coroutines.flow.StateFlow

abstract class BaseMediaViewModel : BaseUserViewModel() {
    abstract val loading: StateFlow<Boolean>
    abstract val thumbUrl: String

    abstract fun retry()

    abstract fun loadReasons()

    abstract fun onError(throwable: Throwable)

    abstract fun isConnected(): Boolean

    abstract fun shouldHideToolbar(): Boolean

    abstract fun navigateToUpload()
}
