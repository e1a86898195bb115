/*
 * Gson model of an account's contact block; every field is nullable and defaults to null, so
 * absent keys stay null.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountContact(

    @SerializedName("payment_address")
    val paymentAddress: Address? = null,

    @SerializedName("residential_address")
    val residentialAddress: Address? = null,

    @SerializedName("phone")
    val phone: String? = null
)
