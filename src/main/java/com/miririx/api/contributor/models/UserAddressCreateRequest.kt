/*
 * Request body holding residential and payment addresses plus a phone number; Gson writes each
 * property under its SerializedName key.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UserAddressCreateRequest(
    @SerializedName("residential_address") var residentialAddress: Address,
    @SerializedName("payment_address") var paymentAddress: Address,
    @SerializedName("phone") var phoneNumber: String
)
