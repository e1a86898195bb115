/*
 * The image file formats, which Gson reads from JSON as eps, jpg and tiff.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class ImageFileType {
    @SerializedName("eps") EPS,
    @SerializedName("jpg") JPEG,
    @SerializedName("tiff") TIFF
}
