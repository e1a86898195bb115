/*
 * Gson body holding the metadata edits for one media item under snake_case keys; description,
 * categories and keywords are required, while the note, flags, releases and thumb frame may be
 * null.
 */
package com.miririx.api.contributor.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Its id is serialized inside update_body too, beside the id of the wrapping request.
 */
@Instrumented
data class UpdateMediaMetaBodyRequest(
    @SerializedName("id")
    val updateMediaId: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("submitter_note")
    val submitterNote: String?,

    @SerializedName("is_illustration")
    val isIllustration: Boolean?,

    @SerializedName("is_editorial")
    val isEditorial: Boolean?,

    @SerializedName("is_adult")
    val isAdult: Boolean?,

    @SerializedName("releases")
    val releases: List<String>?,

    @SerializedName("categories")
    val categories: List<String>,

    @SerializedName("keywords")
    val keywords: List<String>,

    @SerializedName("selected_thumb_frame")
    val selectedThumbFrame: Int?
)
