package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * OrderItem represents an individual product contained within an order, including subscriptions.
 */
@Instrumented
data class OrderItem(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("product_id")
    var productId: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("list_price")
    var listPrice: Double? = null,

    @SerializedName("base_price")
    var basePrice: Double? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("client_data")
    var clientData: Map<String, Any>? = null,

    @SerializedName("is_fulfilled")
    var isFulfilled: Boolean? = null,

    @SerializedName("transaction_price")
    var transactionPrice: Double? = null,

    @SerializedName("usd_price")
    var usdPrice: Double? = null,

    @SerializedName("fulfillment_results")
    var fulfillmentResults: OrderItemFulfillmentResults? = null,

    @SerializedName("proof_of_purchase")
    var proofOfPurchase: String? = null

)
