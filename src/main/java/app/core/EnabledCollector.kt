/*
 * Acts only on true values: resets the selection while the UI state is Idle, otherwise calls
 * refreshStatic with false.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector(val viewModel: UploadViewModel2) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (viewModel.getUiStateFlow().value == Idle) {
                UploadViewModel2.resetSelection(viewModel)
            } else {
                UploadViewModel2.refreshStatic(viewModel, false)
            }
        }
    }
}
