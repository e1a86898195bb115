package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Multi delete of uploads
 */
@Instrumented
data class MediaMultiDeleteRequest(
    @SerializedName("media") var mediaIds: List<String>,
)
