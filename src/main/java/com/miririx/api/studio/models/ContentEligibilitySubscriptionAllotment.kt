/*
 * Holds the remaining and maximum download counts nested under download_allotment; both stay null
 * when the JSON omits them.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ContentEligibilitySubscriptionAllotment constructor(
    @SerializedName("downloads_left")
    var downloadsLeft: Int? = null,

    @SerializedName("downloads_limit")
    var downloadsLimit: Int? = null
)
