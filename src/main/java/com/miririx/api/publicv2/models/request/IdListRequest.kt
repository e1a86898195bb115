/*
 * Request body that sends a list of ids under the JSON key ids.
 */
package com.miririx.api.publicv2.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class IdListRequest (
    @SerializedName("ids")
    var ids: List<String>? = null
)
