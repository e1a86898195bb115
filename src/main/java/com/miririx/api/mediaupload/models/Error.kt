/*
 * Models an error body; code reads the JSON key "errorCode", and absent keys leave fields null.
 */
package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Error(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("errorCode")
    var code: String? = null
)
