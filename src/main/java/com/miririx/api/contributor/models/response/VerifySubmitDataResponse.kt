/*
 * Root of a submit-verification response, mapped by Gson: aggregate status counts plus a list of
 * per-media results.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifySubmitDataResponse(
    @SerializedName("summary")
    val summary: VerifySubmitDataSummary,
    @SerializedName("media")
    val media: List<VerifySubmitDataResultMedia>
)
