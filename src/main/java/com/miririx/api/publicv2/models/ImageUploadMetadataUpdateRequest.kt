/*
 * Holds the editable metadata of an image upload as a Gson request body, sent under snake_case
 * keys, with releaseIds written as "releases". Every field is nullable and defaults to null, so
 * callers can set only the fields they change, and Gson's default settings leave null fields out
 * of the JSON.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Category
import com.miririx.api.common.models.ImageUploadMetadata

@Instrumented
data class ImageUploadMetadataUpdateRequest(
    @SerializedName("description") var description: String? = null,
    @SerializedName("is_illustration") var isIllustration: Boolean? = null,
    @SerializedName("is_editorial") var isEditorial: Boolean? = null,
    @SerializedName("is_adult") var isAdult: Boolean? = null,
    @SerializedName("watermark_placement") var watermarkPlacement: Int? = null,
    @SerializedName("releases") var releaseIds: List<String>? = null,
    @SerializedName("categories") var categories: List<Category>? = null,
    @SerializedName("keywords") var keywords: List<String>? = null
) {
    /**
     * Copies each field from an existing ImageUploadMetadata and wraps every entry of
     * categories.items in a Category whose second argument is null.
     */
    constructor(metadata: ImageUploadMetadata) : this (
        description = metadata.description,
        isIllustration = metadata.isIllustration,
        isEditorial = metadata.isEditorial,
        isAdult = metadata.isAdult,
        watermarkPlacement = metadata.watermarkPlacement,
        releaseIds = metadata.releaseIds,
        categories = metadata.categories.items.map { Category(it, null) },
        keywords = metadata.keywords
    )
}
