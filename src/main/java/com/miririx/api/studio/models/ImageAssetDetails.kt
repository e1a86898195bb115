/*
 * Holds what Gson reads from one JSON object describing a single image rendition: pixel and
 * physical dimensions, resolution, format, names and file size. Every property is nullable, so a
 * missing key leaves its property null instead of failing the parse.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Physical sizes (heightCm, heightIn, widthCm, widthIn) arrive as strings, while pixel sizes are
 * Ints and sizeInBytes is a Long, so the physical sizes must be parsed before any arithmetic.
 */
@Instrumented
data class ImageAssetDetails(@SerializedName("display_name")
                             var displayName: String?,
                             @SerializedName("dpi")
                             var dpi: Int?,
                             @SerializedName("format")
                             var format: String?,
                             @SerializedName("height")
                             var height: Int?,
                             @SerializedName("height_cm")
                             var heightCm: String?,
                             @SerializedName("height_in")
                             var heightIn: String?,
                             @SerializedName("human_readable_size")
                             var humanReadableSize: String?,
                             @SerializedName("name")
                             var name: String?,
                             @SerializedName("size_in_bytes")
                             var sizeInBytes: Long?,
                             @SerializedName("width")
                             var width: Int?,
                             @SerializedName("width_cm")
                             var widthCm: String?,
                             @SerializedName("width_in")
                             var widthIn: String?)
