/*
 * Holds one video record read from and written to JSON with Gson, where each constructor property
 * maps to the JSON key named in its SerializedName annotation. Every parameter has a default, so
 * Kotlin also generates a no-argument constructor; when Gson uses it, keys absent from the JSON
 * keep those defaults: null for most fields, false for the flags and VIDEO for the media type. The
 * class fills the Media contract by overriding id, type and status directly and by deriving
 * createdDate from uploadedDate instead of storing it. Lists such as keywords, releases and
 * categories stay null when missing, so callers must handle null as well as empty.
 */
package com.miririx.api.contributor.models

import app.core.MediaStatus
import app.core.MediaType2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.api.studio.models.Contributor
import com.miririx.api.studio.models.VideoSizes
import com.miririx.api.studio.models.VideoUrls
import java.util.Date

/**
 * The generated equals, hashCode, toString and copy cover every constructor property, but not
 * createdDate, which is declared in the body and read fresh from uploadedDate each time, so
 * assigning uploadedDate = d also makes createdDate return d. All properties are mutable vars, so
 * changing any of them after the object is stored in a HashSet or used as a HashMap key changes
 * its hash code and can make it unfindable there.
 */
@Instrumented
data class Video(

    @SerializedName("id") override var id: kotlin.String? = null,
    @SerializedName("media_type") override var type: MediaType2? = MediaType2.VIDEO,
    @SerializedName("status") override var status: MediaStatus? = null,
    /* Description of the video. */
    @SerializedName("description") var description: kotlin.String? = null,
    /* The duration of the video. */
    @SerializedName("duration") var duration: kotlin.String? = null,
    /* The common representation of the aspect ratio. */
    @SerializedName("aspect_ratio_common") var aspectRatioCommon: kotlin.String? = null,
    /* A URL to the preview image. */
    @SerializedName("preview_image_url") var previewImageUrl: kotlin.String? = null,
    /* URLs of preview versions of the video clip. */
    @SerializedName("preview_video_urls") var previewVideoUrls: VideoUrls? = null,
    /* A URL to the thumbnail image. */
    @SerializedName("thumb_image_url") var thumbImageUrl: kotlin.String? = null,
    /* URLs of the thumbnail versions of the video clip. */
    @SerializedName("thumb_video_urls") var thumbVideoUrls: VideoUrls? = null,
    /* Is an HD version available. */
    @SerializedName("hd_available") var isHdAvailable: kotlin.Boolean = false,
    /* Is a 4K version available. */
    @SerializedName("ultrahd4k_available") var isUltraHd4kAvailable: kotlin.Boolean = false,
    /* Detailed video sizes. */
    @SerializedName("sizes") var sizes: VideoSizes? = null,
    /* Keywords associated with the video. */
    @SerializedName("keywords") var keywords: kotlin.collections.List<kotlin.String>? = null,
    /* Does this video clip have a property release? */
    @SerializedName("has_property_release") var hasPropertyRelease: kotlin.Boolean = false,
    @SerializedName("model_release_info") var modelReleaseInfo: ModelReleaseInfoEnum? = null,
    /* Does this video clip have an editorial flag? */
    @SerializedName("is_editorial") var isEditorial: kotlin.Boolean = false,
    /* Does this video clip have an adult-only flag? */
    @SerializedName("r_rated") var isAdult: kotlin.Boolean = false,
    /* Date and time the video was uploaded. */
    @SerializedName("uploaded_date") var uploadedDate: Date? = null,
    /* Releases of this video clip. */
    @SerializedName("releases") var releases: kotlin.collections.List<kotlin.String>? = null,
    /* Is this a Footage Select video clip? */
    @SerializedName("is_footage_select") var isFootageSelect: kotlin.Boolean = false,
    @SerializedName("contributor") var contributor: Contributor? = null,
    /* Video categories. */
    @SerializedName("categories") var categories: kotlin.collections.List<kotlin.String>? = null,
    /* Thumbnail URL. */
    @SerializedName("thumbnail_url") var thumbnailUrl: kotlin.String? = null,
    /* Larger thumbnail URL. */
    @SerializedName("thumbnail_url_480") var thumbnailUrl480: kotlin.String? = null,
    /* Original file name for upload. */
    @SerializedName("original_filename") var originalFilename: kotlin.String? = null,
    /* Upload ID. */
    @SerializedName("upload_id") var uploadId: kotlin.String? = null
) : Media
{
    /* The creation date of a video is its upload date. */
    override val createdDate: Date?
        get() = uploadedDate
}
