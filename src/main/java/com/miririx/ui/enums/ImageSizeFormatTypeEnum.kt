/*
 * Lists the ui layer's image formats, with the same names as the studio enum but implementing
 * SizeFormatType. Each displayName equals its JSON string, and Gson turns unknown strings into
 * null.
 */
package com.miririx.ui.enums

import app.core.SizeFormatType
import com.google.gson.annotations.SerializedName

enum class ImageSizeFormatTypeEnum(override val displayName: String) : SizeFormatType {
    @SerializedName("small_jpg") SMALL_JPG("small_jpg"),
    @SerializedName("medium_jpg") MEDIUM_JPG("medium_jpg"),
    @SerializedName("huge_jpg") HUGE_JPG("huge_jpg"),
    @SerializedName("huge_tiff") HUGE_TIFF("huge_tiff"),
    @SerializedName("supersize_jpg") SUPERSIZE_JPG("supersize_jpg"),
    @SerializedName("supersize_tiff") SUPERSIZE_TIFF("supersize_tiff"),
    @SerializedName("vector_eps") VECTOR_EPS("vector_eps")
}
