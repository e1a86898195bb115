/*
 * Turns save events into dialog state. Loading shows progress, and Failure stores the message and
 * shows the failure dialog. Success forwards the result to the optional save view model and then
 * notifies the metadata view model.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class SaveProgressCollector(
    private val isSaving: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val showSaveFailed: MutableState<Boolean>,
    private val saveViewModel: SaveProcessViewModel?,
    private val viewModel: BaseMetadataViewModel
) : FlowCollector<ReleaseEvent<Void>> {
    override suspend fun emit(value: ReleaseEvent<Void>) {
        when (value) {
            is ReleaseEvent.Loading -> isSaving.value = true
            is ReleaseEvent.Failure -> {
                errorMessage.value = value.message
                showSaveFailed.value = true
                // Every event except Loading hides the progress dialog.
                isSaving.value = false
            }
            is ReleaseEvent.Success -> {
                // When no SaveProcessViewModel could be resolved, the result is dropped, but
                // onComplete still runs.
                saveViewModel?.onSaveResult(value.value)
                viewModel.onComplete()
                showSaveFailed.value = false
                isSaving.value = false
            }
            else -> {
                // Loading leaves a shown failure dialog visible; Success and these events hide it.
                showSaveFailed.value = false
                isSaving.value = false
            }
        }
    }
}
