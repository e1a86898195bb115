/*
 * Video resolutions with the names Gson uses; HD4K is written as "4k".
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class PublicVideoSizeType {
    @SerializedName("lowres") LOWRES,
    @SerializedName("sd") SD,
    @SerializedName("hd") HD,
    @SerializedName("4k") HD4K
}
