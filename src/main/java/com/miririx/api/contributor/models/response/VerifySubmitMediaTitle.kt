/*
 * Holds the server's reply to a media-title check. It pairs a hard-failure flag and per-rule error
 * details with the title text as submitted.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson skips nullability checks, so a missing key leaves errors or original null despite their
 * types; message is the only field declared nullable.
 */
@Instrumented
data class VerifySubmitMediaTitle(
    @SerializedName(value = "hard_validation_failure") val hardValidationFailure: Boolean,
    @SerializedName(value = "errors") val errors: VerifySubmitMediaTitleErrors,
    @SerializedName(value = "original") val original: String,
    @SerializedName(value = "message") val message: String?
)
