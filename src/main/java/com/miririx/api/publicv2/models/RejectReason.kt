/*
 * Holds one reason a media item was rejected. The constructor has no defaults, so each field must
 * be passed, though any of them may be null.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RejectReason(
    @SerializedName("code")
    var code: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("description")
    var description: String?
)
