package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.OrderStatusEnum

@Instrumented
data class OrderMetaCheckout(
    /* The checkout status of an order. */
    @field:SerializedName("status")
    var status: OrderStatusEnum? = null,

    @field:SerializedName("uuid")
    var uuid: String? = null,

    /* Detailed information about the checkout. */
    @field:SerializedName("detail")
    var detail: String? = null,

    /* Progress for checkout */
    @field:SerializedName("progress")
    var progress: Int? = null,


    @field:SerializedName("items")
    var items: List<OrderMetaCheckoutItem>? = null

)
