/*
 * Pairs a product with optional meta for one line of an order being created.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * product has no default and is non-null, so code that builds an item must supply it, while meta
 * may be left out.
 */
@Instrumented
data class OrderCreateItem (
    @SerializedName("product")
    var product: OrderCreateItemProduct,
    @SerializedName("meta")
    var meta: OrderCreateItemMeta ? = null
    ) {
}
