/*
 * Describes one photo from a catalog search. Gson builds it from each element of the docs list in
 * ContentResponse.
 */
package com.miririx.api.contributor.models

import app.core.MediaType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Several JSON keys differ from the property names: classicId fills id, thumbnailImageUrlTemplate
 * fills imageUrlTemplate and type fills mediaType. Renaming a property is therefore harmless, but
 * editing a SerializedName string changes what gets read.
 */
@Instrumented
data class CatalogPhoto(
    @SerializedName("classicId")
    val id: String?,
    @SerializedName("contributorId")
    val contributorId: String?,
    @SerializedName("thumbnailImageUrlTemplate")
    val imageUrlTemplate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("keywords")
    val keywords: List<String> = mutableListOf(),
    @SerializedName("channels")
    val channels: List<String> = mutableListOf(),
    @SerializedName("originalFilename")
    val originalFilename: String?,
    @SerializedName("aspect")
    val aspect: Float?,
    @SerializedName("type")
    val mediaType: MediaType?,
    @SerializedName("metadataStatus")
    val metadataStatus: MetadataStatus?,
    @SerializedName("sellableImageSizes")
    val imageSizes: List<SellableImageSize> = mutableListOf()
)
