/*
 * The image media kinds, which Gson reads by their JSON names: photo, vector and illustration.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class ImageType {
    @SerializedName("photo") PHOTO,
    @SerializedName("vector") VECTOR,
    @SerializedName("illustration") ILLUSTRATION
}
