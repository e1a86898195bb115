/*
 * Holds one education item read by Gson, each field filled from the snake_case JSON key in its
 * annotation rather than from its Kotlin name.
 */
package com.miririx.contributor.data.models

import com.google.gson.annotations.SerializedName

data class EducationGap(
    @SerializedName("translation_key")
    val translationKey: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("brief_content_url")
    val contentUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("analytical_key")
    val analyticalKey: String,
    @SerializedName("keywords")
    val keywords: List<String>
)
