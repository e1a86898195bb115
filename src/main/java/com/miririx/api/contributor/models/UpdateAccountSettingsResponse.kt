/*
 * Maps the response to an account settings update. Each snake_case JSON key, from sale options to
 * payout details, becomes a nullable String, so any missing key reads as null.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every value is kept as a raw string, including flag-like fields such as image_sale and amounts
 * such as minimal_amount. Nothing here parses them into numbers or booleans.
 */
@Instrumented
class UpdateAccountSettingsResponse(
    @SerializedName("image_sale")
    val imageSale: String? = null,
    @SerializedName("footage_sale")
    val footageSale: String? = null,
    @SerializedName("enhanced_license")
    val enhancedLicense: String? = null,
    @SerializedName("sensitive_use")
    val sensitiveUse: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("shutterstock_photo")
    val shutterstockPhoto: String? = null,
    @SerializedName("shutterstock_video")
    val shutterstockVideo: String? = null,
    @SerializedName("contributor_fund")
    val contributorFund: String? = null,
    @SerializedName("payout_email")
    val payoutEmail: String? = null,
    @SerializedName("minimal_amount")
    val minimalAmount: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null
)
