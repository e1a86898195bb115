/*
 * Gson fills this class from a keyword-verification response: a hard-failure flag, the approved
 * keywords, a message, and a nested object of per-rule errors.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifySubmitMediaKeywords(
    @SerializedName("hard_validation_failure")
    val hardValidationFailure: Boolean,
    @SerializedName("approved")
    val approved: List<String>,
    @SerializedName("errors")
    val errors: VerifySubmitMediaKeywordsErrors,
    @SerializedName("message")
    val message: String
)
