/*
 * Save states for upload metadata: idle, loading, saved with the list, or failed with a message.
 */
package app.core

import com.miririx.ui.models.MediaUploadMetadata

sealed class SaveMetadataState {
    object Idle : SaveMetadataState()
    object Loading : SaveMetadataState()
    data class Saved(val metadata: List<MediaUploadMetadata>) : SaveMetadataState()
    data class Failure(val message: String) : SaveMetadataState()
}
