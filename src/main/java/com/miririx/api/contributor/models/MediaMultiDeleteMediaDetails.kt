/*
 * The result for one item of a multi-delete: the media_id key fills id, next to an optional code
 * and message.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaMultiDeleteMediaDetails(
    @SerializedName("media_id") var id: String = "",
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null,
)
