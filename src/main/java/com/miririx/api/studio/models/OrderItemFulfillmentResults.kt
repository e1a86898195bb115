package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The fulfillment results for an ordered subscription.
 */
@Instrumented
data class OrderItemFulfillmentResults(

    @SerializedName("subscription_identifier")
    var subscriptionIdentifier: String? = null

)
