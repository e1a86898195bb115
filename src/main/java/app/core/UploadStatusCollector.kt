/*
 * Passes each media upload state from the flow to the view model's event handler.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class UploadStatusCollector(val viewModel: UploadViewModel2) : FlowCollector<MediaUploadState> {
    override suspend fun emit(value: MediaUploadState) {
        UploadViewModel2.handleEventStatic(viewModel, value)
    }
}
