/*
 * Models one subscription record read from JSON through Gson, mapping snake_case keys such as
 * redeemable_for and commitment_end onto nullable properties typed with the imported enums, Date
 * and Product. It fulfils Identifiable by overriding id. Neither id nor product carries a
 * SerializedName, so their JSON keys follow the property names unless the Gson instance sets a
 * naming policy.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ActivityTrackingEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.PurchaseTypeEnum
import com.miririx.api.studio.enums.SubscriptionStatusEnum
import app.core.Identifiable2 as Identifiable
import java.util.Date

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments.
 * autoRenewal, isRenewable and isSuspended start as false rather than null, while allotments,
 * dates, counts and the rest start as null.
 */
@Instrumented
data class Subscription (
    override var id: String? = null,
    @SerializedName("redeemable_for")
    var redeemableFor:                   LicenseTypeEnum? = null,
    @SerializedName("current_allotments")
    var currentAllotments:               List<SubscriptionAllotment>? = null,
    @SerializedName("auto_renewal")
    var autoRenewal:                     Boolean? = false,
    @SerializedName("is_renewable")
    var isRenewable:                     Boolean? = false,
    @SerializedName("is_suspended")
    var isSuspended:                     Boolean? = false,
    @SerializedName("subscription_expiration")
    var subscriptionExpiration:          Date? = null,
    @SerializedName("status")
    var status:                          SubscriptionStatusEnum? = null,
    @SerializedName("plan")
    var plan:                            String? = null,
    @SerializedName("duration")
    var duration:                        String? = null,
    @SerializedName("credits")
    var credits:                         Int? = null,
    @SerializedName("activity_tracking")
    var activityTracking:                ActivityTrackingEnum? = null,
    @SerializedName("shutterstock_subscription")
    var shutterstockSubscription:        Int? = null,
    @SerializedName("purchase_type")
    var purchaseType:                    PurchaseTypeEnum? = null,
    @SerializedName("external_line_item_id")
    var externalLineItemId:              String? = null,
    @SerializedName("commitment_remaining")
    var commitmentRemaining:             Int? = null,
    @SerializedName("commitment_end")
    var commitmentEnd:                   Date? = null,
    var product: Product?                = null
): Identifiable
