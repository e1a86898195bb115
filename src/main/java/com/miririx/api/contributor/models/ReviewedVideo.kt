/*
 * Describes one reviewed video as it is read from JSON through Gson, with each property bound to
 * its JSON key by @SerializedName. It fills the Media and ReviewedMedia contracts, including the
 * status, rejection reasons and status info those contracts require. Every constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor, and keys absent from the JSON
 * keep their defaults. With those defaults, type stays VIDEO and the flags stay false.
 */
package com.miririx.api.contributor.models

import app.core.MediaStatus
import app.core.MediaType2 as MediaType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.api.studio.models.Contributor
import com.miririx.api.studio.models.VideoSizes
import com.miririx.api.studio.models.VideoUrls
import java.util.Date

/**
 * An explicit JSON null still overwrites a default, so type can become null even though it
 * defaults to VIDEO. The JSON key r_rated lands in isAdult, and reasons lands in rejectionReasons.
 * The boolean flags are non-null, so a missing flag reads as false.
 */
@Instrumented
data class ReviewedVideo (
    @SerializedName("id")
    override var id: String? = null,

    @SerializedName("media_type")
    override var type: MediaType? = MediaType.VIDEO,

    @SerializedName("status")
    override var status: MediaStatus? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("aspect_ratio_common")
    var aspectRatioCommon: String? = null,

    @SerializedName("preview_image_url")
    var previewImageUrl: String? = null,

    @SerializedName("preview_video_urls")
    var previewVideoUrls: VideoUrls? = null,

    @SerializedName("thumb_image_url")
    var thumbImageUrl: String? = null,

    @SerializedName("thumb_video_urls")
    var thumbVideoUrls: VideoUrls? = null,

    @SerializedName("hd_available")
    var isHdAvailable: Boolean = false,

    @SerializedName("ultrahd4k_available")
    var isUltraHd4kAvailable: Boolean = false,

    @SerializedName("sizes") var sizes: VideoSizes? = null,
    @SerializedName("keywords") var keywords: List<String>? = null,
    @SerializedName("has_property_release") var hasPropertyRelease: Boolean = false,
    @SerializedName("model_release_info") var modelReleaseInfo: ModelReleaseInfoEnum? = null,
    @SerializedName("is_editorial") var isEditorial: Boolean = false,
    @SerializedName("r_rated") var isAdult: Boolean = false,
    @SerializedName("uploaded_date") var uploadedDate: Date? = null,
    @SerializedName("releases") var releases: MutableList<String>? = null,
    @SerializedName("is_footage_select") var isFootageSelect: Boolean = false,
    @SerializedName("contributor") var contributor: Contributor? = null,
    @SerializedName("categories") var categories: List<String>? = null,
    @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
    @SerializedName("thumbnail_url_480") var thumbnailUrl480: String? = null,
    @SerializedName("original_filename") var originalFileName: String? = null,
    @SerializedName("upload_id") var uploadId: String? = null,
    @SerializedName("reasons") override var rejectionReasons: List<MediaRejectionReason>? = null,
    @SerializedName("hadron_status_info") override var hadronStatusInfo: HadronStatusInfo? = null

): Media, ReviewedMedia {
    // This property has no backing field and is read from uploadedDate on every access, so setting
    // uploadedDate changes createdDate at once. Because it is not a field, Gson neither reads nor
    // writes it.
    override val createdDate: Date?
        get() = uploadedDate
}
