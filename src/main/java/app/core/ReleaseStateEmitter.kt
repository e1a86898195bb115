/*
 * Non-default release files emit ReleaseEvent.Named; default ones emit DefaultFilter to
 * submitEventFlow, then send the name to descriptionFlow.
 */
package app.core

import com.miririx.contributor.extensions.StateExt.emit

suspend fun MetadataViewModel.emitReleaseState(name: String, defaultReleaseFile: Boolean) {
    if (!defaultReleaseFile) {
        submitEventFlow.emit(ReleaseEvent.Named(name))
    } else {
        submitEventFlow.emit(ReleaseEvent.DefaultFilter)
        descriptionFlow.emit(name)
    }
}
