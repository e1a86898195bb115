/*
 * A two-value media type for Gson. Both "photo" and "image" read as PHOTO, and PHOTO is written as
 * "photo".
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class MediaType2 {
    @SerializedName(value = "photo", alternate = ["image"]) PHOTO,
    @SerializedName("video") VIDEO
}
