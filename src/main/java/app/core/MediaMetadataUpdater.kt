/*
 * Declares one suspending call that sends edited metadata for several media items at once, keyed
 * by media id, and returns the server's multi-update response.
 */
package app.core

import com.miririx.api.common.models.MediaUploadMetadata
import com.miririx.api.contributor.models.response.MediaMultiUpdateResponse

interface MediaMetadataUpdater {
    suspend fun updateMediaMetadata(mediaIdToMetadata: Map<String, MediaUploadMetadata>): MediaMultiUpdateResponse
}
