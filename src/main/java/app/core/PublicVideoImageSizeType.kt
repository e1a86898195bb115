/*
 * Video image sizes that Gson reads and writes as "thumb" and "preview"; as ImageSource values
 * they use the same words as display names.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class PublicVideoImageSizeType(override val displayName: String) : ImageSource {
    @SerializedName("thumb") THUMB("thumb"),
    @SerializedName("preview") PREVIEW("preview")
}
