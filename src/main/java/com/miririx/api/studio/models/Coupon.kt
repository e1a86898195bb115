/*
 * Describes a coupon by name, type and code, each declared non-null with no default, so
 * construction needs all three.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Coupon constructor(
    @SerializedName("name")
    var name: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("coupon_code")
    var couponCode: String
)
