/*
 * Stores the paging start and total count for video results, read by Gson from the keys start and
 * total.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoPagination(
        @SerializedName("start")
        var start: Int? = null,
        @SerializedName("total")
        var total: Int? = null
)
