/*
 * Holds the full metadata of one video as Gson fills it from JSON, with each field mapped to a
 * snake_case or hyphenated key by its SerializedName annotation, while id, lacking one, is read
 * from the key "id". Nullable fields stay null and flags stay false when not set. The
 * visually-similar, related and same-model lists hold further Video objects, so one response can
 * nest videos inside videos. Through Media and Identifiable2 the object can be handled alongside
 * other media by its id and type.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.ModelReleaseInfoEnum
import com.miririx.api.studio.interfaces.Media
import app.core.Identifiable2
import java.util.Date

/**
 * Full data video object
 */
@Instrumented
data class Video(
        override var id: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("duration") var duration: String? = null,
        @SerializedName("aspect_ratio_common") var aspectRatioCommon: String? = null,
        @SerializedName("preview_image_url") var previewImageUrl: String? = null,
        @SerializedName("preview_video_urls") var previewVideoUrls: VideoUrls? = null,
        @SerializedName("thumb_image_url") var thumbImageUrl: String? = null,
        @SerializedName("thumb_video_urls") var thumbVideoUrls: VideoUrls? = null,
        @SerializedName("hd_available") var isHdAvailable: Boolean = false,
        @SerializedName("ultrahd4k_available") var isUltraHd4kAvailable: Boolean = false,
        @SerializedName("sizes") var sizes: VideoSizes? = null,
        @SerializedName("keywords") var keywords: List<String>? = null,
        @SerializedName("has_property_release") var hasPropertyRelease: Boolean = false,
        @SerializedName("model_release_info") var modelReleaseInfo: ModelReleaseInfoEnum? = null,
        @SerializedName("is_editorial") var isEditorial: Boolean = false,
        @SerializedName("r_rated") var isAdult: Boolean = false,
        @SerializedName("uploaded_date") var uploadedDate: Date? = null,
        @SerializedName("releases") var releases: List<Int>? = null,
        @SerializedName("is_footage_select") var isFootageSelect: Boolean = false,
        @SerializedName("contributor") var contributor: Contributor? = null,
        @SerializedName("categories") var categories: List<Category>? = null,
        @SerializedName("visually-similar") var visuallySimilar: List<Video>? = null,
        @SerializedName("related") var related: List<Video>? = null,
        @SerializedName("same-model") var sameModel: List<Video>? = null
) : Media, Identifiable2 {
    // Declared in the body rather than the constructor, so it is left out of the generated equals,
    // hashCode, toString and copy, and is always VIDEO for new instances.
    override val type: MediaTypeEnum = MediaTypeEnum.VIDEO
}
