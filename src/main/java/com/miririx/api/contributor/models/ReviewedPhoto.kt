/*
 * Describes a reviewed photo as Gson reads it from JSON, with each property bound to its
 * snake_case key by @SerializedName. The id, status, hadronStatusInfo and rejectionReasons
 * properties override members of Media and ReviewedMedia, so a ReviewedPhoto can be handled
 * through those types. The two release flags go through IntStringToBooleanTypeAdapter instead of
 * Gson's plain boolean parsing. The creation date is not stored in its own field; it is read from
 * another date property. The media type is declared in the class body, not the constructor, and
 * starts as PHOTO.
 */
package com.miririx.api.contributor.models

import app.core.MediaType2
import app.core.MediaStatus as ReviewStatus
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.gson.adapters.IntStringToBooleanTypeAdapter
import java.util.Date

/**
 * IntStringToBooleanTypeAdapter turns the incoming release values into Boolean, while isAdult,
 * isEditorial and isIllustration are parsed by Gson directly. uploadDate accepts either the
 * upload_date or the updated_time key. uploadedDate reads only uploaded_date, so the two dates are
 * filled from different keys and can differ.
 */
@Instrumented
data class ReviewedPhoto(
        @SerializedName("id") override var id: String? = "",
        @SerializedName("status") override var status: ReviewStatus? = null,
        @SerializedName("aspect") var aspect: Float = 0f,
        @SerializedName("categories") var categories: List<String>? = null,
        @SerializedName("cdn_image") var cdnImage: PhotoSize? = null,
        @SerializedName("channels") var channels: List<String>? = null,
        @SerializedName("contributor_id") var contributorId: Long? = null,
        @SerializedName("dependent_upload_legacy_id") var dependentUploadLegacyId: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("discipled") var discipled: Int = 0,
        @SerializedName("display_1500") var display1500: PhotoSize? = null,
        @SerializedName("filename") var filename: String? = null,
        @SerializedName("has_model_release")
        @JsonAdapter(IntStringToBooleanTypeAdapter::class)
        var hasModelRelease: Boolean = false,
        @SerializedName("has_property_release")
        @JsonAdapter(IntStringToBooleanTypeAdapter::class) var hasPropertyRelease: Boolean = false,
        @SerializedName("is_adult") var isAdult: Boolean = false,
        @SerializedName("is_editorial") var isEditorial: Boolean = false,
        @SerializedName("is_illustration") var isIllustration: Boolean = false,
        @SerializedName("keywords") var keywords: List<String>? = null,
        @SerializedName("large_thumb") var largeThumb: PhotoSize? = null,
        @SerializedName("legacy_id") var legacyId: Long? = null,
        @SerializedName("media_id") var mediaId: Long? = null,
        @SerializedName("model_release_info") var modelReleaseInfo: String? = null,
        @SerializedName("original_filename") var originalFilename: String? = null,
        @SerializedName("preview") var preview: PhotoSize? = null,
        @SerializedName("releases") var releases: List<String>? = null,
        @SerializedName("sizes") var sizes: PhotoAssets? = null,
        @SerializedName("small_thumb") var smallThumb: PhotoSize? = null,
        @SerializedName("submitter_note") var submitterNote: String? = null,
        @SerializedName("thumbnail_url_480") var thumbnailUrl480: String? = null,
        @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
        @SerializedName(value = "upload_date", alternate = ["updated_time"]) var uploadDate: Date? = null,
        @SerializedName("uploaded_date") var uploadedDate: Date? = null,
        @SerializedName("upload_id") var uploadId: String? = null,
        @SerializedName("upload_legacy_id") var uploadLegacyId: Long? = null,
        @SerializedName("vector_extension") var vectorExtension: String? = null,
        @SerializedName("hadron_status_info") override var hadronStatusInfo: HadronStatusInfo? = null,
        @SerializedName("reasons") override var rejectionReasons: List<MediaRejectionReason>? = null,
) : Media, ReviewedMedia {

    // Not a constructor property, so it stays out of equals, hashCode, toString and copy
    @SerializedName("media_type")
    override var type: MediaType2? = MediaType2.PHOTO

    // Computed from uploadedDate on every read rather than from uploadDate, so a payload that
    // carries only updated_time fills uploadDate but leaves createdDate null.
    override val createdDate: Date?
        get() = uploadedDate

    companion object {
        const val REASONS_FIELD = "reasons"
    }
}
