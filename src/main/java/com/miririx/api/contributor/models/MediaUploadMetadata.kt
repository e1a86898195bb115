/*
 * Holds the metadata of one uploaded media item, read from or written to JSON by Gson, with each
 * SerializedName giving the snake_case key for its property. The imported MediaType2 and
 * ApiWorkflowState are used under the aliases MediaType and WorkflowStatus, so those two fields
 * take the aliased types.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import java.util.Date
import app.core.MediaType2 as MediaType
import app.core.ApiWorkflowState as WorkflowStatus

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults. Most fields default to null, but watermarkPlacement is a
 * non-null Int that starts at 0. Being a data class, equals and copy cover every property,
 * including the lists.
 */
data class MediaUploadMetadata(
    @SerializedName("id") var id: String? = null,
    @SerializedName("primary_id") var primaryId: Int? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("media_id") var mediaId: Int? = null,
    @SerializedName("created") var created: Date? = null,
    @SerializedName("media_type") var mediaType: MediaType? = null,
    @SerializedName("contributor_id") var contributorId: Int? = null,
    @SerializedName("height") var height: Int? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("original_filename") var originalFilename: String? = null,
    @SerializedName("is_illustration") var isIllustration: Boolean? = null,
    @SerializedName("is_editorial") var isEditorial: Boolean? = null,
    @SerializedName("is_adult") var isAdult: Boolean? = null,
    @SerializedName("watermark_placement") var watermarkPlacement: Int = 0,
    @SerializedName("releases") var releases: List<String>? = null,
    @SerializedName("dependent_ids") var dependentIds: List<Int>? = null,
    @SerializedName("categories") var categories: List<String>? = null,
    @SerializedName("keywords") var keywords: List<String>? = null,
    @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
    @SerializedName("thumbnail_url_480") var thumbnailUrl480: String? = null,
    @SerializedName("upload_url") var uploadUrl: String? = null,
    @SerializedName("workflow_status") var workflowStatus: WorkflowStatus? = null,
    @SerializedName("submitter_note") var submitter_note: String? = null,
    @SerializedName("medium_thumbnail_url") var mediumThumbailUrl: String? = null,
    @SerializedName("original_url") var originalUrl: String? = null,
    @SerializedName("preview_image_url") var previewImageUrl: String? = null

    )
