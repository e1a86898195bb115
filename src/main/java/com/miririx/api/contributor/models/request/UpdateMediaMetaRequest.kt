/*
 * Pairs a media id with its metadata body; a list of these forms the media array of the
 * multi-update request.
 */
package com.miririx.api.contributor.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateMediaMetaRequest(
    @SerializedName("id")
    val updateMediaId: String,

    @SerializedName("update_body")
    val updateMediaBody: UpdateMediaMetaBodyRequest
)
