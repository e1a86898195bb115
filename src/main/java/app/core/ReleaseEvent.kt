package app.core

sealed interface ReleaseEvent {
    data class ShowToast(val message: String) : ReleaseEvent
}
