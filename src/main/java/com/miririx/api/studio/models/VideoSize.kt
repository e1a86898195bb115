/*
 * Describes one video rendition, read by Gson using the snake_case keys in its SerializedName
 * annotations. Because every parameter has a default, a no-argument constructor exists, so width,
 * height, price and fileSize read as zero when missing, while the other fields stay null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.VideoFileTypeEnum
import com.miririx.api.studio.enums.VideoSizeTypeEnum

@Instrumented
data class VideoSize(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("internal_name")
        var internalName: String? = null,
        @SerializedName("display_name")
        var displayName: String? = null,
        @SerializedName("resolution")
        var resolution: VideoSizeTypeEnum? = null,
        @SerializedName("width")
        var width: Int = 0,
        @SerializedName("height")
        var height: Int = 0,
        @SerializedName("price")
        var price: Int = 0,
        @SerializedName("fps")
        var fps: String? = null,
        @SerializedName("format")
        var format: VideoFileTypeEnum? = null,
        @SerializedName("file_size")
        var fileSize: Long = 0
)
