/*
 * Describes one contributor photo decoded from JSON. Gson binds each property to the snake_case
 * key named in its SerializedName, and nested size objects are read into PhotoSize and
 * PhotoAssets. The photo then serves code that handles Media through id, type, status and
 * createdDate. The two release flags are read through IntStringToBooleanTypeAdapter rather than
 * Gson's default Boolean handling.
 */
package com.miririx.api.contributor.models

import app.core.MediaStatus
import app.core.MediaType2 as MediaType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.gson.adapters.IntStringToBooleanTypeAdapter
import java.util.Date

/**
 * id, type and status have no default values, so Kotlin generates no no-argument constructor and
 * Gson creates instances without running the constructor. Keys missing from the JSON therefore
 * leave fields at null, 0, 0f or false instead of the declared defaults, though those defaults
 * happen to be the same values. Code that builds a Photo directly must still pass id, type and
 * status, even as null.
 */
@Instrumented
data class Photo(
    @SerializedName("id")
    override var id: String?,

    @SerializedName("media_type")
    override var type: MediaType?,

    @SerializedName("status")
    override var status: MediaStatus?,

    @SerializedName("aspect")
    var aspect: Float = 0f,

    @SerializedName("categories")
    var categories: List<String>? = null,

    @SerializedName("cdn_image")
    var cdnImage: PhotoSize? = null,

    @SerializedName("channels")
    var channels: List<String>? = null,

    @SerializedName("contributor_id")
    var contributorId: Long? = null,

    @SerializedName("dependent_upload_legacy_id")
    var dependentUploadLegacyId: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("discipled")
    var discipled: Int = 0,

    @SerializedName("display_1500")
    var display1500: PhotoSize? = null,

    @SerializedName("filename")
    var filename: String? = null,

    @JsonAdapter(IntStringToBooleanTypeAdapter::class)
    @SerializedName("has_model_release")
    var hasModelRelease: Boolean = false,

    @JsonAdapter(IntStringToBooleanTypeAdapter::class)
    @SerializedName("has_property_release")
    var hasPropertyRelease: Boolean = false,

    @SerializedName("is_adult")
    var isAdult: Boolean = false,

    @SerializedName("is_editorial")
    var isEditorial: Boolean = false,

    @SerializedName("is_illustration")
    var isIllustration: Boolean = false,

    @SerializedName("keywords")
    var keywords: List<String>? = null,

    @SerializedName("large_thumb")
    var largeThumb: PhotoSize? = null,

    @SerializedName("legacy_id")
    var legacyId: Long? = null,

    @SerializedName("media_id")
    var mediaId: Long? = null,

    @SerializedName("model_release_info")
    var modelReleaseInfo: String? = null,

    @SerializedName("original_filename")
    var originalFilename: String? = null,

    @SerializedName("preview")
    var preview: PhotoSize? = null,

    @SerializedName("releases")
    var releases: List<String>? = null,

    @SerializedName("sizes")
    var sizes: PhotoAssets? = null,

    @SerializedName("small_thumb")
    var smallThumb: PhotoSize? = null,

    @SerializedName("submitter_note")
    var submitterNote: String? = null,

    @SerializedName("thumbnail_url_480")
    var thumbnailUrl480: String? = null,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null,

    @SerializedName("upload_date")
    var uploadDate: Date? = null,

    @SerializedName("upload_id")
    var uploadId: String? = null,

    @SerializedName("upload_legacy_id")
    var uploadLegacyId: Long? = null,

    @SerializedName("vector_extension")
    var vectorExtension: String? = null
) : Media {
    // Media's creation date is the upload date, read again on each access, so changing uploadDate
    // changes createdDate. It is null when the JSON had no upload_date.
    override val createdDate: Date?
        get() = uploadDate
}
