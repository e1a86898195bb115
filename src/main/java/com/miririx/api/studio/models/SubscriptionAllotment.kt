/*
 * Holds a subscription's remaining credit count and expiry date, each read from its snake_case
 * JSON key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

/**
 * Both fields are nullable, so callers must handle absent values.
 */
@Instrumented
data class SubscriptionAllotment(
    @SerializedName("credits_remaining") var creditsRemaining: Int? = null,
    @SerializedName("expiration") var expiration: Date? = null
)
