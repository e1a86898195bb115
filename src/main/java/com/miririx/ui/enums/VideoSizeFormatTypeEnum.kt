/*
 * Maps each video format to its size group: two formats share SD, two share HD, and
 * ultrahd4k_original, spelled without the inner underscore, maps to HD4K. Strings outside this
 * set, such as lowres_original, parse to null.
 */
package com.miririx.ui.enums

import app.core.SizeFormatType
import com.google.gson.annotations.SerializedName

enum class VideoSizeFormatTypeEnum(override val displayName: String, val size: VideoSizeTypeEnum) : SizeFormatType {
    @SerializedName("lowres_mpeg") LOWRES_MPEG("lowres_mpeg", VideoSizeTypeEnum.LOWRES),
    @SerializedName("sd_mpeg") SD_MPEG("sd_mpeg", VideoSizeTypeEnum.SD),
    @SerializedName("sd_original") SD_ORIGINAL("sd_original", VideoSizeTypeEnum.SD),
    @SerializedName("hd_mpeg") HD_MPEG("hd_mpeg", VideoSizeTypeEnum.HD),
    @SerializedName("hd_original") HD_ORIGINAL("hd_original", VideoSizeTypeEnum.HD),
    @SerializedName("ultrahd4k_original") ULTRAHD4K_ORIGINAL("ultrahd4k_original", VideoSizeTypeEnum.HD4K)
}
