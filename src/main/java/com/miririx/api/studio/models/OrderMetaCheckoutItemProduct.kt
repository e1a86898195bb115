/*
 * Gson model holding a checkout item's product id, null when the JSON omits it.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OrderMetaCheckoutItemProduct(


    @field:SerializedName("id")
    var id: String? = null

)
