/*
 * Gson model holding a checkout item's subscription_id, left null when the JSON lacks it.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OrderMetaCheckoutItemMeta(


    @field:SerializedName("subscription_id")
    var subscriptionId: String? = null

)
