/*
 * Fetches an upload's metadata from the contributor API, wraps it as a video or image upload by
 * media type, and caches the result in memory by upload id.
 */
package app.core

import com.miririx.api.common.models.ImageUpload
import com.miririx.api.common.models.MediaUpload
import com.miririx.api.common.models.VideoUpload

class UploadMetadataLoader(private val contributorApi: ContributorApi) {
    private val uploads = mutableMapOf<String, MediaUpload<*>>()

    suspend fun getMediaUpload(uploadId: String, mediaType: MediaType2, refresh: Boolean): MediaUpload<*>? {
        // Without refresh, a cached upload is returned with no request; with refresh, the API is
        // always asked and the entry is overwritten.
        if (!refresh) uploads[uploadId]?.let { return it }
        val upload: MediaUpload<*>? = if (mediaType == MediaType2.VIDEO) {
            contributorApi.getVideoUploadMetadata(uploadId).body()?.let { VideoUpload().apply { metadata = it } }
        } else {
            contributorApi.getImageUploadMetadata(uploadId).body()?.let { ImageUpload().apply { metadata = it } }
        }
        // An empty response body yields null and is not cached, so the next call asks again.
        upload?.let { uploads[uploadId] = it }
        return upload
    }

    fun remove(uploadId: String) {
        // Removes the exact id, and also keys that match once leading letters are stripped from
        // both, so removing "123" also drops "img123".
        uploads.keys.removeAll { it == uploadId || it.trimStart { c -> c.isLetter() } == uploadId.trimStart { c -> c.isLetter() } }
    }
}
