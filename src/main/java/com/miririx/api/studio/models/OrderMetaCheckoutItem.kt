/*
 * Gson model pairing one checkout item's product with its metadata; either stays null when its
 * JSON key is absent.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OrderMetaCheckoutItem(


    @field:SerializedName("product")
    var product: OrderMetaCheckoutItemProduct? = null,


    @field:SerializedName("meta")
    var meta: OrderMetaCheckoutItemMeta? = null

)
