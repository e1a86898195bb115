/*
 * Exposes two LiveValues. One holds the UiState pushed through updateSelectionState. The other
 * wraps each picked release in a new ConsumableEvent.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.ui.models.Release

/** Shared by the release list and its container: the list's state and the release picked for editing. */
class ReleaseActionViewModel : ViewModel() {
    val viewState = LiveValue<UiState>()
    val releaseUpdates = LiveValue<ConsumableEvent<Release>>()

    fun updateSelectionState(state: Any?) {
        // Throws unless state is a non-null UiState.
        viewState.value = state as UiState
    }

    fun selectRelease(release: Release) {
        releaseUpdates.value = ConsumableEvent(release)
    }
}
