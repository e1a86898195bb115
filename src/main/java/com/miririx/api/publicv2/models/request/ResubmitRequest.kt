/*
 * Gson body naming one media item to resubmit, sending its id and media type as media_id and
 * media_type.
 */
package com.miririx.api.publicv2.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.MediaType2

@Instrumented
data class ResubmitRequest(
    @SerializedName("media_id")
    val mediaId: String,

    @SerializedName("media_type")
    val mediaTypeEnum: MediaType2
)
