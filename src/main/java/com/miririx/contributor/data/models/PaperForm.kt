/*
 * Describes one downloadable paper form parsed by Gson; release_type maps to a PaperFormType
 * constant through that enum's annotations.
 */
package com.miririx.contributor.data.models

import com.google.gson.annotations.SerializedName

data class PaperForm(
    @SerializedName("release_type")
    val releaseType: PaperFormType,
    @SerializedName("language")
    val language: String,
    @SerializedName("original_filename")
    val filename: String,
    @SerializedName("url")
    val url: String
)
