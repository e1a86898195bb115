/*
 * Lists video download formats, named the same way, with displayName equal to each JSON string.
 * This set includes lowres_original and the ultra_hd4k_ names with an underscore, which the ui
 * package's video enum does not have.
 */
package com.miririx.api.studio.enums

import app.core.SizeFormatTypeNamed
import com.google.gson.annotations.SerializedName

enum class VideoSizeFormatTypeEnum(override val displayName: String) : SizeFormatTypeNamed {
    @SerializedName("lowres_mpeg") LOWRES_MPEG("lowres_mpeg"),
    @SerializedName("lowres_original") LOWRES_ORIGINAL("lowres_original"),
    @SerializedName("sd_mpeg") SD_MPEG("sd_mpeg"),
    @SerializedName("sd_original") SD_ORIGINAL("sd_original"),
    @SerializedName("hd_mpeg") HD_MPEG("hd_mpeg"),
    @SerializedName("hd_original") HD_ORIGINAL("hd_original"),
    @SerializedName("ultra_hd4k_mpeg") ULTRA_HD4K_MPEG("ultra_hd4k_mpeg"),
    @SerializedName("ultra_hd4k_original") ULTRA_HD4K_ORIGINAL("ultra_hd4k_original")
}
