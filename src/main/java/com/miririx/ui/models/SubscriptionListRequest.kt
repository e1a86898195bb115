package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * This contains information to put in the query for the listing of subscriptions for a member
 */
@Instrumented
data class SubscriptionListRequest(
        var expiringAfter: String? = null, // A date these subscriptions expire after
        // A product code for it to debit from the credits
        var debitableProductId: String? = null,
        var include: List<String>? = null,
        var subscriptionFields: List<String>? = null
)
