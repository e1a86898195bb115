/*
 * Gson model of a verification result; ok is false and verification_url null when missing.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerificationCreateResponse(
    @SerializedName("ok") var ok: Boolean = false,
    @SerializedName("verification_url") var verificationUrl: String? = null
)
