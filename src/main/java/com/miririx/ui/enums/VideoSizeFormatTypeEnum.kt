package com.miririx.ui.enums

import app.core.SizeFormatType
import com.google.gson.annotations.SerializedName

enum class VideoSizeFormatTypeEnum(override val displayName: String) : SizeFormatType {
    @SerializedName("lowres_mpeg") LOWRES_MPEG("lowres_mpeg"),
    @SerializedName("sd_mpeg") SD_MPEG("sd_mpeg"),
    @SerializedName("sd_original") SD_ORIGINAL("sd_original"),
    @SerializedName("hd_mpeg") HD_MPEG("hd_mpeg"),
    @SerializedName("hd_original") HD_ORIGINAL("hd_original"),
    @SerializedName("ultrahd4k_original") ULTRAHD4K_ORIGINAL("ultrahd4k_original")
}
