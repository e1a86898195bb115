/*
 * The image renditions, which Gson reads from the API by their JSON names; each display name is
 * the same string as its serialized name.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class ImageSizeType(override val displayName: String) : ImageSource {
    @SerializedName("thumb_small") THUMB_SMALL("thumb_small"),
    @SerializedName("thumb_large") THUMB_LARGE("thumb_large"),
    @SerializedName("mosaic_250") MOSAIC_250("mosaic_250"),
    @SerializedName("small") SMALL("small"),
    @SerializedName("medium") MEDIUM("medium"),
    /**
     * LARGE is named huge both in JSON and in its display name, so code that matches on these
     * strings must use huge, not large.
     */
    @SerializedName("huge") LARGE("huge"),
    @SerializedName("preview") PREVIEW_450("preview"),
    @SerializedName("original") ORIGINAL("original"),
    @SerializedName("vector") VECTOR("vector"),
    @SerializedName("supersize") SUPERSIZE("supersize"),
    @SerializedName("preview_1000") PREVIEW_1000("preview_1000"),
    @SerializedName("mosaic_260") MOSAIC_260("mosaic_260"),
    @SerializedName("preview_600") PREVIEW_600("preview_600")
}
