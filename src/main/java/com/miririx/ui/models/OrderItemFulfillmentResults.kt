/*
 * Wraps an item's optional subscription identifier, read through Order.getSubscriptionIdentifier.
 */
package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OrderItemFulfillmentResults(
    var subscriptionIdentifier: String? = null
)
