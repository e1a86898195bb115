package com.miririx.api.publicv2.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Category
import com.miririx.api.common.models.VideoUploadMetadata

/**
 * Every field defaults to null, so a request can carry only the fields being changed. This rests
 * on Gson leaving out null fields by default, which keeps unset values from reaching the server as
 * nulls.
 */
@Instrumented
class VideoMetadataUpdateRequest
(
    /**
     *  The free-text descriptive language that will aid in search.
     */
    @SerializedName("description")
    var description: String? = null,

    /**
     * Specifies if the asset is illustration or not.
     */
    @SerializedName("is_illustration")
    var isIllustration: Boolean? = null,

    /**
     * Specifies if the asset is editorial or not.
     */
    @SerializedName("is_editorial")
    var isEditorial: Boolean? = null,

    /**
     * Specifies if the asset is adult or not.
     */
    @SerializedName("is_adult")
    var isAdult: Boolean? = null,

    /**
     * Where the watermark should be placed
     */
    @SerializedName("watermark_placement")
    var watermarkPlacement: Int? = null,

    /**
     * If the asset has model or property releases, include the release IDs here
     */
    @SerializedName("releases")
    var releaseIds: List<String>? = null,

    /**
     * The categories that describe the asset, if any.
     */
    @SerializedName("categories")
    var categories: List<Category>? = null,

    @SerializedName("keywords")
    var keywords: List<String>? = null
) {
    // Copies the upload metadata field by field, in constructor order. Each category item is
    // wrapped as Category(it, null), so only its first value is filled. The map call makes a new
    // list, while releaseIds and keywords are passed on as the same references.
    constructor(videoUploadMetadata: VideoUploadMetadata) : this(
        videoUploadMetadata.description,
        videoUploadMetadata.isIllustration,
        videoUploadMetadata.isEditorial,
        videoUploadMetadata.isAdult,
        videoUploadMetadata.watermarkPlacement,
        videoUploadMetadata.releaseIds,
        videoUploadMetadata.categories.items.map { Category(it, null) },
        videoUploadMetadata.keywords
    )
}
