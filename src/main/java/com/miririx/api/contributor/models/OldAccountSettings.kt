/*
 * Immutable holder for three boolean account flags, read from JSON by their snake_case keys, with
 * each flag defaulting to false when not given.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OldAccountSettings (
    @SerializedName("shutterstock_photo") val shutterstockPhoto : Boolean = false,
    @SerializedName("shutterstock_video") val shutterstockVideo : Boolean = false,
    @SerializedName("contributor_fund") val contributorFund: Boolean = false
)
