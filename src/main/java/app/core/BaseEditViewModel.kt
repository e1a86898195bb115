package app.core

import kotlinx.coroutines.flow.StateFlow

abstract class BaseEditViewModel : BaseUserViewModel() {
    abstract val uiState: StateFlow<Any?>

    abstract fun setLoading(loading: Boolean)
}
