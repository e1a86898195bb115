/*
 * Builds the JSON body for creating an order. Gson serializes a CreateOrderRequest whose "data"
 * holds an IncludedMediaItem typed as ORDERS, and that item wraps a CreateOrderModel with the
 * order fields under snake_case keys. The companion create function assembles all three nested
 * layers in one call.
 */
package com.miririx.api.studio.models.request

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.models.Coupon
import com.miririx.api.studio.models.IncludedMediaItem
import com.miririx.api.studio.models.OrderCreateItem

/**
 * The envelope's only serialized property is "data", so it is the only top-level JSON key written
 * from this class.
 */
@Instrumented
data class CreateOrderRequest(

    @SerializedName("data")
    val data: IncludedMediaItem<CreateOrderModel>
) {

    companion object {
        /**
         * Every argument defaults to null and is passed by position into CreateOrderModel in
         * declaration order, so adding or reordering a field means matching the constructor below.
         * The built item is always tagged IncludedMediaType.ORDERS.
         */
        fun create(
            id: String? = null,
            currency: String? = null,

            country: String? = null,

            paymentProfileId: String? = null,

            items: List<OrderCreateItem>? = null,

            coupons: Coupon? = null,

            campaignId: Long? = null,

            searchTrackingId: String? = null,

            vatOverride: String? = null,

            clientData: Map<String, Any>? = null,
        ): CreateOrderRequest =
            CreateOrderRequest(
                IncludedMediaItem(
                    "",
                    IncludedMediaType.ORDERS,
                    CreateOrderModel(
                        id,
                        currency,
                        country,
                        paymentProfileId,
                        items,
                        coupons,
                        campaignId,
                        searchTrackingId,
                        vatOverride,
                        clientData
                    )
                )
            )
    }

    /**
     * Order attributes are vars, so callers can adjust fields after create. Overriding id
     * satisfies Identifiable, and each SerializedName sets the JSON key.
     */
    @Instrumented
    data class CreateOrderModel(

        @SerializedName("id")
        override var id: String? = null,

        @SerializedName("currency")
        var currency: String? = null,

        @SerializedName("country")
        var country: String? = null,

        @SerializedName("payment_profile_id")
        var paymentProfileId: String? = null,

        @SerializedName("items")
        var items: List<OrderCreateItem>? = null,

        @SerializedName("coupons")
        var coupons: Coupon? = null,

        @SerializedName("campaign_id")
        var campaignId: Long? = null,

        @SerializedName("search_tracking_id")
        var searchTrackingId: String? = null,

        @SerializedName("vat_override")
        var vatOverride: String? = null,

        @SerializedName("client_data")
        var clientData: Map<String, Any>? = null,
    ) : Identifiable {

    }
}
