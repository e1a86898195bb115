package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.PaymentServiceEnum

/**
 * OrderExternalPayment represents the payment details from an external payment service.
 */
@Instrumented
data class OrderExternalPayment(

    @SerializedName("payment_service")
    var paymentService: PaymentServiceEnum? = null,

    @SerializedName("payment_service_receipt")
    var paymentServiceReceipt: String? = null
) {

}
