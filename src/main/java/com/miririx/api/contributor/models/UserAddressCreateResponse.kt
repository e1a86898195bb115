/*
 * Response to creating user addresses; since every field has a default, a missing key leaves
 * success false and decision null.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.AddressDecision

@Instrumented
data class UserAddressCreateResponse(
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("decision") var decision: AddressDecision? = null
)
