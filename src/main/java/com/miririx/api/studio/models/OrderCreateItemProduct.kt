package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ProductTypeEnum

/**
 * OrderCreateItemProduct represents a product to be created in an order.
 */
@Instrumented
data class OrderCreateItemProduct(

    @SerializedName("type")
    var type: ProductTypeEnum? = null,

    @SerializedName("id")
    var id: String? = null
)
