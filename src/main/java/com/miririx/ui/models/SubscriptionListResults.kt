package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The subscriptions returned by a subscription listing, along with any errors
 */
@Instrumented
data class SubscriptionListResults(
    val subscriptions: List<Subscription>?,
    val errors: List<Error>?
)
