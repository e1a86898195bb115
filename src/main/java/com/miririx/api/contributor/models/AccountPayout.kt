/*
 * Gson model of an account's payout block, mapping snake_case keys onto nullable properties that
 * default to null, min_payout included as an Int.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountPayout(

    @SerializedName("payout_method")
    val payoutMethod: String? = null,

    @SerializedName("payable_to")
    val payableTo: String? = null,

    @SerializedName("payout_email")
    val payoutEmail: String? = null,

    @SerializedName("min_payout")
    val minPayout: Int? = null
)
