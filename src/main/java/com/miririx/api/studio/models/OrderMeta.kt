package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Meta

/**
 * OrderMeta represents the metadata attached to an order.
 */
@Instrumented
data class OrderMeta(

    @SerializedName("checkout")
    var checkout: OrderMetaCheckout? = null
) : Meta
