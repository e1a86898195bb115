package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Get a List of Releases
 *
 * A list of releases together with the total number of releases.
 **/
@Instrumented
data class ReleaseListResponse(
    @SerializedName(value = "total")
    var totalCount: Int = 0,

    @SerializedName(value = "data")
    var data: List<Release>

)
