/*
 * Holds the per-format download details of an image, one nullable slot per JSON key, each left
 * null when the payload omits that key.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.Assets
import app.core.ImageSource

/**
 * The Assets lookup methods below read and write none of these slots.
 */
@Instrumented
data class ImageAssets(
    @SerializedName("small_jpg")
    var smallJpg: ImageSizeDetails? = null,

    @SerializedName("medium_jpg")
    var mediumJpg: ImageSizeDetails? = null,

    @SerializedName("huge_jpg")
    var hugeJpg: ImageSizeDetails? = null,

    @SerializedName("supersize_jpg")
    var supersizeJpg: ImageSizeDetails? = null,

    @SerializedName("huge_tiff")
    var hugeTiff: ImageSizeDetails? = null,

    @SerializedName("supersize_tiff")
    var supersizeTiff: ImageSizeDetails? = null,

    @SerializedName("vector_eps")
    var vectorEps: ImageSizeDetails? = null,

    @SerializedName("preview_1000")
    var preview1000: ImageSize? = null,
) : Assets {
    /**
     * Always returns null for every source, so callers must read the named properties directly.
     */
    override fun getSize(imageSizeType: ImageSource): ImageSize? = null

    /**
     * Ignores both arguments, so no field changes after this call.
     */
    override fun setSize(imageSizeType: ImageSource, imageSize: ImageSize?) {
    }
}
