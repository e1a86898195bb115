/*
 * Gson body for refreshing an OAuth token; grant_type defaults to refresh_token, so callers supply
 * only the credentials and refresh token.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RefreshTokenRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token"
)
