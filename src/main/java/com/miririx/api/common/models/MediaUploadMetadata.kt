/*
 * Declares the abstract server-side fields shared by upload metadata; ImageUploadMetadata
 * implements them and MediaUpload reads them, mainly through id. isImage returns null for video
 * media types without calling its lambda, and returns the lambda's result otherwise.
 */
package com.miririx.api.common.models

import app.core.ApiWorkflowState
import app.core.MediaType
import app.core.MediaTypes
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
abstract class MediaUploadMetadata {
    /**
     * The raw server id behind every id helper in MediaUpload; a null here becomes "-1" or
     * INVALID_ID there.
     */
    abstract var id: String?
    abstract var description: String?
    abstract var mediaId: Int?
    abstract var created: Date?
    abstract var categories: UploadCategories
    abstract var mediaType: MediaType?

    abstract var thumbnailUrl: String?
    abstract var thumbnailUrl480: String?

    abstract var uploadUrl: String?
    abstract var contributorId: Int?
    abstract var serverId: String?

    abstract var height: Int?

    abstract var width: Int?

    abstract var originalFilename: String?

    abstract var isIllustration: Boolean?

    abstract var isAdult: Boolean?

    abstract var isEditorial: Boolean?

    abstract var watermarkPlacement: Int

    abstract var releases: List<MiniRelease>?

    abstract var dependentIds: List<Int>?

    abstract var workflowStatus: ApiWorkflowState?

    abstract var keywords: List<String>?

    abstract var submitter_note: String?
    abstract var mediumThumbailUrl: String?
    abstract var originalUrl: String?
    abstract var dateCreated: Date?

    fun <R> isImage(defaultValue: () -> R): R? =
        if (MediaTypes.isVideo(mediaType)) null else defaultValue()

    /**
     * The ids of all releases whose id is non-null, in list order, or an empty list when releases
     * is null.
     */
    val releaseIds: List<String>
        get() =
            releases?.mapNotNull { it.id } ?: listOf()
}
