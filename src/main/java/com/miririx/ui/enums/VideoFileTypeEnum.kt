/*
 * Video file formats with ids 0 to 4. SerializedName makes Gson write and read each constant as
 * its lowercase extension instead of the enum name.
 */
package com.miririx.ui.enums

import app.core.IdentifiedFileType
import app.core.NamedFileType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class VideoFileTypeEnum(override val id: Int, override val displayName: String) : IdentifiedFileType, NamedFileType {
    @SerializedName("mpeg") MPEG(0, "mpeg"),
    @SerializedName("mpg") MPG(1, "mpg"),
    @SerializedName("mov") MOV(2, "mov"),
    @SerializedName("mp4") MP4(3, "mp4"),
    @SerializedName("avi") AVI(4, "avi")
}
