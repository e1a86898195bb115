/*
 * Forwards each Boolean emitted by the collected flow to the fragment, showing or hiding its
 * make-changes button to match.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ButtonStateCollector(private val fragment: RejectedMediaFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateButton(value)
    }

    private suspend fun updateButton(value: Boolean) {
        ViewVisibility.setVisible(fragment.binding.btMakeChanges, value)
    }
}
