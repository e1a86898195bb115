/*
 * Aggregate media counts per verification outcome, matching the three VerifyDataMediaStatus values
 * and read from snake_case JSON keys.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifySubmitDataSummary(
    @SerializedName("ready_count")
    val readyCount: Int,
    @SerializedName("incomplete_count")
    val incompleteCount: Int,
    @SerializedName("failed_count")
    val failedCount: Int
)
