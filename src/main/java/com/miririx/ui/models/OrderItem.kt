/*
 * One order line item: product, several prices, a clientData map and fulfillment results; every
 * field is nullable and defaults to null, so any subset of fields can be supplied.
 */
package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OrderItem(
    var id: Int? = null,
    var productId: Int? = null,
    var description: String? = null,
    var listPrice: Double? = null,
    var basePrice: Double? = null,
    var price: Double? = null,
    var title: String? = null,
    var clientData: Map<String, Any>? = null,
    var isFulfilled: Boolean? = null,
    var transactionPrice: Double? = null,
    var usdPrice: Double? = null,
    var fulfillmentResults: OrderItemFulfillmentResults? = null,
    var proofOfPurchase: String? = null,
)
