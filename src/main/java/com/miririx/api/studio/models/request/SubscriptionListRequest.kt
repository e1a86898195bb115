package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Subscription list request
 */
@Instrumented
data class SubscriptionListRequest(
    var expiringAfter: String? = null,
    var debitableProductId: String? = null,
    var include: List<String>? = null,
    // The specific fields to include for subscription requests.
    var subscriptionFields: List<String>? = null
)
