/*
 * Gson model of an OAuth token response. Its setPropsToUser copies both tokens onto a User and
 * turns the relative expires_in lifetime into an absolute expiry date.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.models.User
import java.util.Calendar
import java.util.Date

/**
 * Response for login with code (OAuth)
 */
@Instrumented
data class LoginWithCodeResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("user_token") val userToken: String,
    @SerializedName("refresh_token") val refreshToken: String
) {
    fun setPropsToUser(user: User) {
        user.accessToken = accessToken
        user.refreshToken = refreshToken

        // Save expiration date
        val expirationCal = Calendar.getInstance()
        expirationCal.time = Date()
        // expires_in is a count of seconds from now, so 3600 moves the current time one hour
        // ahead.
        expirationCal.add(Calendar.SECOND, expiresIn)
        user.tokenExpirationDate = expirationCal.time
    }
}
