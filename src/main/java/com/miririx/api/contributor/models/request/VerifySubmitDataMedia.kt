/*
 * Gson model of one media item with its type, title and string lists; unlike the update body,
 * every field here is non-null, releases included.
 */
package com.miririx.api.contributor.models.request

import app.core.MediaType2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifySubmitDataMedia(
    @SerializedName("id")
    val id: String,

    @SerializedName("media_type")
    val mediaType: MediaType2,

    @SerializedName("title")
    val title: String,

    @SerializedName("keywords")
    val keywords: List<String>,

    @SerializedName("categories")
    val categories: List<String>,

    @SerializedName("releases")
    val releases: List<String>
)
