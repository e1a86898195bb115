/*
 * One media item's verification result: id, status, error-flag summaries and per-field details.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The JSON "details" object lands in detailsKeywordsStatus, which also carries title and release
 * data.
 */
@Instrumented
data class VerifySubmitDataResultMedia(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: VerifyDataMediaStatus,
    @SerializedName("summary")
    val summary: List<VerifySubmitDataResultMediaSummary>,
    @SerializedName("details")
    val detailsKeywordsStatus: VerifySubmitDataResultMediaDetails
)
