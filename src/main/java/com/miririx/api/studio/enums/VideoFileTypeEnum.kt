/*
 * Video container formats implementing FileTypeNamed, so FileTypeEnumGDeserializer can search them
 * by name; Gson maps each by its lowercase extension, and id numbers them 0 to 4.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.FileTypeNamed

@Instrumented
enum class VideoFileTypeEnum(
    val id: Int,
    override val displayName: String
) : FileTypeNamed {
    @SerializedName("mpeg") MPEG(0, "mpeg"),
    @SerializedName("mpg") MPG(1, "mpg"),
    @SerializedName("mov") MOV(2, "mov"),
    @SerializedName("mp4") MP4(3, "mp4"),
    @SerializedName("avi") AVI(4, "avi");
}
