/*
 * Video file formats, each with the lowercase name Gson uses when reading and writing JSON.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class PublicVideoFileType {
    @SerializedName("mp4") MP4,
    @SerializedName("mov") MOV,
    @SerializedName("mpeg") MPEG
}
