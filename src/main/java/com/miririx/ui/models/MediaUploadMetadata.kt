/*
 * Abstract Parcelable base for an upload's editable metadata: subclasses store every property and
 * implement clone, while this class adds list edits and builds the API id. The delete methods
 * assign a filtered copy back through the property setter rather than changing the list in place.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

@JvmSuppressWildcards
@Instrumented
abstract class MediaUploadMetadata : Parcelable {
    abstract var id: String?
    abstract var created: Date?
    abstract var dateCreated: Date?
    abstract var uploadUrl: String?
    abstract var thumbUrl: String?
    abstract var thumb480Url: String?
    abstract var keywords: List<String>
    abstract var releases: List<MiniRelease>
    abstract var description: String
    abstract var isEditorial: Boolean?
    abstract var isIllustration: Boolean?
    abstract var isAdult: Boolean?
    abstract var categories: List<Category>?
    abstract var watermarkPlacement: Int
    abstract var mediaType: MediaTypeEnum?
    abstract val serverId: String?

    @Suppress("UNCHECKED_CAST")
    abstract fun clone(): MediaUploadMetadata

    /**
     * Drops every keyword equal to the argument, not only the first; it is open so subclasses can
     * change this.
     */
    open fun deleteKeyword(keyword: String) {
        keywords = keywords.filter { it != keyword }
    }

    fun deleteRelease(releaseId: String) {
        // Drops all releases whose id equals releaseId; if none match, the contents stay the same.
        releases = releases.filter { it.id != releaseId }
    }

    /**
     * Returns the id to send to the API: returned media get an "F" (video) or "P" prefix,
     * all other media a "U" prefix.
     */
    fun getApiId(isReturned: Boolean): String? {
        var mediaId = serverId

        // fall back to the local id; return null if neither exists
        if (mediaId == null) {
            mediaId = id ?: return null
        }

        if (isReturned) {
            mediaId =
                if (mediaType == MediaTypeEnum.VIDEO) {
                    if (mediaId.startsWith("F")) {
                        mediaId
                    } else {
                        "F$mediaId"
                    }
                } else {
                    if (mediaId.startsWith("P")) {
                        mediaId
                    } else {
                        "P$mediaId"
                    }
                }
        } else {
            // When not returned, "42" becomes "U42" and "U42" stays as it is.
            mediaId =
                if (mediaId.startsWith("U")) {
                    mediaId
                } else {
                    "U$mediaId"
                }
        }

        return mediaId
    }
}
