/*
 * Order record with all-nullable, null-defaulting fields, plus a lookup of the first item's
 * subscription identifier.
 */
package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class Order(
    var receiptId: String? = null,
    var total: Double? = null,
    var currency: String? = null,
    var openTime: Date? = null,
    var closedTime: Date? = null,
    var items: List<OrderItem>? = null,
    var isFulfilled: Boolean? = null,
    var usdAmount: String? = null,
) {

    /**
     * Any null link, or an empty items list, yields an empty string.
     */
    fun getSubscriptionIdentifier(): String =
        items?.firstOrNull()?.fulfillmentResults?.subscriptionIdentifier.orEmpty()
}
