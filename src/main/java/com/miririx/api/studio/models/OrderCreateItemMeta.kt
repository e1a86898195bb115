/*
 * Holds optional subscription details for an item being ordered, each mapped to a snake_case JSON
 * key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * auto_renewal keeps its snake_case name in Kotlin as well, unlike subscriptionId and seatCount,
 * and all three default to null.
 */
@Instrumented
data class OrderCreateItemMeta (
        @SerializedName("auto_renewal")
        var auto_renewal: Boolean? = null,
    @SerializedName("subscription_id")
    var subscriptionId: String? = null,
    @SerializedName("seat_count")
    var seatCount: Int? = null
    ) {
}
