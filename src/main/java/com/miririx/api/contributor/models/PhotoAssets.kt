/*
 * Groups the details of five photo renditions, three JPEG sizes, a TIFF and an EPS vector, read
 * from JSON; any missing rendition stays null.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PhotoAssets (
    @SerializedName("small_jpg") var smallJpg: PhotoAssetDetails?,
    @SerializedName("medium_jpg") var mediumJpg: PhotoAssetDetails?,
    @SerializedName("huge_jpg") var hugeJpg: PhotoAssetDetails?,
    @SerializedName("huge_tiff") var hugeTiff: PhotoAssetDetails?,
    @SerializedName("vector_eps") var vectorEps: PhotoAssetDetails?
)
