/*
 * Forwards every integer the flow emits into the view model's count events.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class CountCollector(val viewModel: UploadViewModel2) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.getCountEvents().emit(value)
    }
}
