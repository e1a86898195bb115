package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Login with a 'code'
 */
@Instrumented
data class LoginWithCodeRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("code") val code: String,
    @SerializedName("client_secret") val clientSecret: String
)
