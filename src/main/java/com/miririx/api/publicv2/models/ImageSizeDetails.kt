/*
 * Describes one size of an image, filled from serialized fields: pixel dimensions, file size in
 * bytes, dpi, format, size type and whether it can be licensed.
 */
package com.miririx.api.publicv2.models

import app.core.ImageFileType as ImageFormat
import app.core.ImageSizeType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field has a default, so a missing key leaves 0, false or null. Height comes before width,
 * so positional construction takes height first.
 */
@Instrumented
data class ImageSizeDetails(
    @SerializedName("height") var height: Int = 0,
    @SerializedName("width") var width: Int = 0,
    @SerializedName("file_size") var fileSize: Long = 0L,
    @SerializedName("display_name") var displayName: String? = null,
    @SerializedName("dpi") var dpi: Int = 0,
    @SerializedName("format") var format: ImageFormat? = null,
    @SerializedName("is_licensable") var isLicensable: Boolean = false,
    @SerializedName("size") var size: ImageSizeType? = null
)
