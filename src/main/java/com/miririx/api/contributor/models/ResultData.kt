/*
 * Wraps the creativeMediaSearch result; mediaSearch is null when that key is missing.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ResultData(
    @SerializedName("creativeMediaSearch")
    val mediaSearch: CreativeMediaSearch?
)
