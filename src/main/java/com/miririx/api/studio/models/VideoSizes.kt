/*
 * Holds the video size entries that a JSON payload gives for each resolution tier, with an
 * original and an mpeg variant per tier, read by Gson through the serialized names.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is a nullable var that defaults to null, so a key missing from the JSON leaves
 * that entry unset.
 */
@Instrumented
data class VideoSizes(
    @SerializedName(value = "ultrahd4k_original") var ultraHd4kOriginal: VideoSize? = null,
    @SerializedName(value = "ultrahd4k_mpeg") var ultraHd4kMpeg: VideoSize? = null,
    @SerializedName(value = "hd_original") var hdOriginal: VideoSize? = null,
    @SerializedName(value = "hd_mpeg") var hdMpeg: VideoSize? = null,
    @SerializedName(value = "sd_original") var sdOriginal: VideoSize? = null,
    @SerializedName(value = "sd_mpeg") var sdMpeg: VideoSize? = null,
    @SerializedName(value = "lowres_original") var lowResOriginal: VideoSize? = null,
    @SerializedName(value = "lowres_mpeg") var lowResMpeg: VideoSize? = null
)
