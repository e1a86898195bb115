/*
 * Gson maps the JSON keys media_id and details, so catalogPhoto reads details.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName

data class CatalogMedia(
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("details")
    val catalogPhoto: CatalogPhoto,
)
