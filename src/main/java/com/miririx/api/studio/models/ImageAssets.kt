/*
 * Groups the renditions of one image by their JSON keys, each described by an ImageAssetDetails.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A rendition absent from the JSON stays null, so callers must check each one before reading its
 * details.
 */
@Instrumented
data class ImageAssets(@SerializedName("small_jpg")
                       var smallJpg: ImageAssetDetails?,
                       @SerializedName("medium_jpg")
                       var mediumJpg: ImageAssetDetails?,
                       @SerializedName("huge_jpg")
                       var hugeJpg: ImageAssetDetails?,
                       @SerializedName("huge_tiff")
                       var hugeTiff: ImageAssetDetails?,
                       @SerializedName("vector_eps")
                       var vectorEps: ImageAssetDetails?)
