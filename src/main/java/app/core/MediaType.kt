/*
 * Names the media types together with their Gson JSON names. getName gives the lower-case constant
 * name, which matches the JSON name; for example, VIDEO gives "video".
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("image") IMAGE,
    @SerializedName("photo") PHOTO,
    @SerializedName("video") VIDEO,
    @SerializedName("audio") AUDIO;

    fun getName(): String = name.lowercase()
}
