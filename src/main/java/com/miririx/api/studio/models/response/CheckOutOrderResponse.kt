/*
 * Gson model for a checkout nested as meta.checkout, which getCheckout reads straight through, so
 * "meta" must be present.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.OrderMetaCheckout

class CheckOutOrderResponse(@SerializedName("meta") val meta: Meta) {

  data class Meta(@SerializedName("checkout") val checkout: OrderMetaCheckout)

  fun getCheckout(): OrderMetaCheckout = meta.checkout
}
