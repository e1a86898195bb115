/*
 * Each call to setSelectedReleases wraps the list in a new ConsumableEvent, which replaces the
 * value that observers see.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.ui.models.Release

/** Activity-scoped: the releases chosen in the selection list, read by the screen that opened it. */
class SelectionViewModel : ViewModel() {
    val selectedReleases = LiveValue<ConsumableEvent<List<Release>>>()

    fun setSelectedReleases(releases: List<Release>) {
        selectedReleases.value = ConsumableEvent(releases)
    }
}
