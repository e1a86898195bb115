/*
 * Models the body of an order checkout call: an order id plus a meta object that Gson writes with
 * snake_case keys for the payment profile and external payment. The create factory builds both
 * layers from flat arguments, and externalPayment is the only meta field without a default.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.OrderCart
import com.miririx.api.studio.models.OrderExternalPayment

/**
 * OrderCheckoutRequest
 */
@Instrumented
class OrderCheckoutRequest(
    @Expose
    var id: String,
    @SerializedName("meta")
    val meta: OrderCheckoutMeta,
) {

    companion object {
        /**
         * Named arguments let callers skip scenario, paymentProfileId and cart, which then stay
         * null inside the meta.
         */
        fun create(
            id: String,
            scenario: String? = null,
            paymentProfileId: String? = null,
            externalPayment: OrderExternalPayment,
            cart: OrderCart? = null,
        ) = OrderCheckoutRequest(
            id = id,
            meta = OrderCheckoutMeta(
                scenario = scenario,
                paymentProfileId = paymentProfileId,
                externalPayment = externalPayment,
                cart = cart
            )
        )
    }

    /**
     * OrderCheckoutMeta
     */
    @Instrumented
    data class OrderCheckoutMeta(
        @SerializedName("scenario")
        var scenario: String? = null,
        @SerializedName("payment_profile_id")
        var paymentProfileId: String? = null,
        @SerializedName("external_payment")
        var externalPayment: OrderExternalPayment,
        @SerializedName("cart")
        var cart: OrderCart? = null,
    )

}
