/*
 * Describes a video upload's metadata as a set of Gson-mapped fields, each JSON key bound to an
 * overridden property from MediaUploadMetadata. Every constructor parameter has a default, so the
 * class can be built empty, as VideoUpload does, and then filled by assignment or deserialization.
 * Most fields are nullable, so an absent key reads as null rather than forcing a value.
 */
package com.miririx.api.common.models

import app.core.ApiWorkflowState
import app.core.MediaType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
class VideoUploadMetadata(
    @SerializedName("id")
    override var id:String? = null,
    @SerializedName("description")
    override var description: String?= null,
    @SerializedName("media_id")
    override var mediaId: Int? = null,
    @SerializedName("created")
    override var created: Date? = null,
    @SerializedName("media_type")
    override var mediaType: MediaType? = null,
    @SerializedName("contributor_id")
    override var contributorId: Int? = null,
    @SerializedName("height")
    override var height: Int? = null,
    @SerializedName("width")
    override var width: Int? = null,
    @SerializedName("original_filename")
    override var originalFilename: String? = null,
    @SerializedName("is_illustration")
    override var isIllustration: Boolean? = null,
    @SerializedName("is_editorial")
    override var isEditorial: Boolean? = null,
    @SerializedName("is_adult")
    override var isAdult: Boolean? = null,
    @SerializedName("watermark_placement")
    override var watermarkPlacement: Int = 0,
    @SerializedName("releases")
    override var releases: List<MiniRelease>? = null,
    @SerializedName("dependent_ids")
    override var dependentIds: List<Int>? = null,
    @SerializedName("categories")
    override var categories: UploadCategories = UploadCategories(listOf()),
    @SerializedName("keywords")
    override var keywords: List<String>? = null,
    @SerializedName("thumbnail_url")
    override var thumbnailUrl: String? = null,
    @SerializedName("thumbnail_url_480")
    override var thumbnailUrl480: String? = null,
    @SerializedName("upload_url")
    override var uploadUrl: String? = null,
    @SerializedName("workflow_status")
    override var workflowStatus: ApiWorkflowState? = null,
    @SerializedName("submitter_note")
    override var submitter_note: String? = null,
    @SerializedName("medium_thumbnail_url")
    override var mediumThumbailUrl: String? = null,
    @SerializedName("original_url")
    override var originalUrl: String? = null,
    @SerializedName("created_date")
    override var dateCreated: Date? = null,
    override var serverId:String? = null
):MediaUploadMetadata()
