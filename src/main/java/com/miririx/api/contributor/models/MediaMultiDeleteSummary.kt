/*
 * Success and failure counts of a multi-delete, read from success_count and failed_count, each
 * zero by default.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaMultiDeleteSummary(
    @SerializedName("success_count") var successCount: Int = 0,
    @SerializedName("failed_count") var failureCount: Int = 0,
)
