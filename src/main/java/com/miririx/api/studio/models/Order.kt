/*
 * Holds an order as read from or written to JSON. Each property maps to a snake_case key through
 * @SerializedName, and every constructor parameter defaults to null, so a missing key leaves its
 * property null. The id property fulfils Identifiable2, and line items and the billing address
 * nest as OrderItem and Address objects.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

/**
 * Amounts use mixed types: subtotal and total are Doubles, while currencyExchangeRate and
 * usdAmount are Strings and need parsing before any arithmetic.
 */
@Instrumented
data class Order (
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("receipt_id")
    var receiptId: String? = null,
    @SerializedName("subtotal")
    var subtotal: Double? = null,
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("adjustments_totals")
    var adjustmentsTotals: Map<String,Any>? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("open_time")
    var openTime: Date? = null,
    @SerializedName("closed_time")
    var closedTime: Date? = null,
    @SerializedName("items")
    var items: List<OrderItem>? = null,
    @SerializedName("tax_jurisdiction")
    var taxJurisdiction: String? = null,
    @SerializedName("currency_exchange_rate")
    var currencyExchangeRate: String? = null,
    @SerializedName("billing_address")
    var billingAddress: Address? = null,
    @SerializedName("is_fulfilled")
    var isFulfilled: Boolean? = null,
    @SerializedName("usd_amount")
    var usdAmount: String? = null
    ): Identifiable2 {
}
