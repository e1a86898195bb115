package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// Holds the current state as a flow and applies state transitions
class UploadStateStore {
    private val state = MutableStateFlow<UploadState>(UploadState.Initial)

    // Gets the current state of the UploadState
    fun getState(): UploadState {
        return state.value
    }

    // Get UploadState as a flow
    fun getStateFlow(): Flow<UploadState> {
        return state
    }

    /**
     * Atomically replaces the current state with [newState], unless the current state is an
     * [UploadState.Uploading] whose order is not lower than the new one, or an [UploadState.Finished].
     * Returns the state that is held afterwards.
     */
    fun updateState(newState: UploadState): UploadState {
        while (true) {
            val currentState = this.state.value
            // Reset and Initial accept any state; Finished is terminal and keeps itself.
            val updatedState = when (currentState) {
                is UploadState.Reset -> newState
                UploadState.Initial -> newState
                is UploadState.Uploading -> {
                    // An upload only moves forward: an equal or lower order keeps the current
                    // state, so stale or repeated updates are dropped.
                    if (newState.order() > currentState.order()) {
                        newState
                    } else {
                        currentState
                    }
                }
                is UploadState.Finished -> currentState
            }
            // If another thread changed the state between the read and here, the loop retries
            // against the newer value.
            if (this.state.compareAndSet(currentState, updatedState)) return updatedState
        }
    }
}
