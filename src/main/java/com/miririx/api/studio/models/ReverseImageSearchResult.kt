/*
 * Holds one reverse image search match, with Gson mapping the JSON keys id, uid and score onto
 * nullable properties.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReverseImageSearchResult(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("score")
    var score: Float? = null
)
