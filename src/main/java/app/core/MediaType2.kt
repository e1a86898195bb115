package app.core

import com.google.gson.annotations.SerializedName

enum class MediaType2 {
    @SerializedName("photo") PHOTO,
    @SerializedName("video") VIDEO
}
