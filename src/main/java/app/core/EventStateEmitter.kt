/*
 * Non-default files emit SubmitResultState.Named; default files emit Idle, then send the name to
 * descriptionFlow.
 */
package app.core

import com.miririx.contributor.extensions.StateExt.emit

suspend fun MetadataViewModel.emitEventState(name: String, defaultModelFile: Boolean) {
    if (!defaultModelFile) {
        detectorFlow.emit(SubmitResultState.Named(name))
    } else {
        detectorFlow.emit(SubmitResultState.Idle)
        descriptionFlow.emit(name)
    }
}
