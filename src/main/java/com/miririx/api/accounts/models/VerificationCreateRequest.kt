/*
 * Gson body carrying the value to verify; redirect_uri and suppress_email are left out by default
 * Gson serialization while null.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerificationCreateRequest(
    @SerializedName("value") var value: String,
    @SerializedName("redirect_uri") var redirectUri: String? = null,
    @SerializedName("suppress_email") var suppressEmail: Boolean? = null
)
