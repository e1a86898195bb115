/*
 * Holds the server's reply to a media-release check. Gson reads it, and each SerializedName maps a
 * JSON key onto its Kotlin property.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only message is declared nullable, but Gson does not enforce Kotlin nullability, so a missing
 * key can still leave a property null or false.
 */
@Instrumented
data class VerifySubmitMediaReleases(
    @SerializedName(value = "hard_validation_failure") val hardValidationFailure: Boolean,
    @SerializedName(value = "errors") val errors: VerifySubmitMediaReleasesErrors,
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "message") val message: String?
)
