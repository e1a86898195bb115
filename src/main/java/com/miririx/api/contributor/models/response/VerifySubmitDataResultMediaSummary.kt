/*
 * Maps uppercase JSON error keys to booleans, one per kind of verification problem.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Several flags may be true at once, since they are independent fields.
 */
@Instrumented
data class VerifySubmitDataResultMediaSummary(
    @SerializedName("KEYWORDS_ERROR")
    val keywordsError: Boolean,
    @SerializedName("TITLE_ERROR")
    val titleError: Boolean,
    @SerializedName("NOT_ONE_CATEGORY")
    val notOneCategory: Boolean,
    @SerializedName("MISSING_RELEASE_FILE")
    val missingReleaseFile: Boolean
)
