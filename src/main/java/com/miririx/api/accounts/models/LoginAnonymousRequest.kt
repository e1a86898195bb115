package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.accounts.constants.ApiConstants

/**
 * Login as an anonymous user
 */
@Instrumented
data class LoginAnonymousRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,

    @SerializedName("grant_type") val code: String = ApiConstants.LOGIN_ANONYMOUS_CODE
)
