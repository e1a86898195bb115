/*
 * Gson-mapped description of one rendition of a video: its pixel dimensions, file size, frame
 * rate, format, size class and licensing flag, each bound to a snake_case JSON key.
 */
package com.miririx.api.publicv2.models

import app.core.PublicVideoFileType as VideoFormat
import app.core.PublicVideoSizeType as VideoSize
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property has a default, so keys missing from the JSON leave zero, false or null instead of
 * failing construction.
 */
@Instrumented
data class VideoSizeDetails (
    @SerializedName("height")
    var height: Int = 0,

    @SerializedName("width")
    var width: Int = 0,

    @SerializedName("file_size")
    var fileSize: Long = 0,

    /**
     * Display name of the size.
     */
    @SerializedName("display_name")
    var displayName: String? = null,

    /**
     * frames per second
     */
    @SerializedName("fps")
    var fps: Float = 0f,

    @SerializedName("format")
    var format: VideoFormat? = null,

    @SerializedName("is_licensable")
    var isLicensable: Boolean = false,

    @SerializedName("size")
    var size: VideoSize? = null
)
