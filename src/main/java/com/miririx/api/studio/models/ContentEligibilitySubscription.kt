/*
 * Models one subscription's eligibility for content as Gson reads it: each property maps to the
 * JSON key named in its SerializedName, and download counts and product details sit in nested
 * objects. Every parameter has a default, so Kotlin generates a no-argument constructor; a key
 * absent from the JSON leaves its default.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ActivityTrackingEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import java.util.Date

/**
 * Absent keys leave autoRenewal and isEligibleForDownload false but every other field null, and
 * data class equality compares all thirteen properties.
 */
@Instrumented
data class ContentEligibilitySubscription constructor(
    @SerializedName("id")
    override var id: String? = null,

    @SerializedName("auto_renewal")
    var autoRenewal: Boolean? = false,

    @SerializedName("is_eligible_for_download")
    var isEligibleForDownload: Boolean? = false,

    @SerializedName("credits")
    var credits: Int? = null,

    @SerializedName("cost")
    var cost: Int? = null,

    @SerializedName("cost_type")
    var costType: String? = null,

    @SerializedName("total_credits_remaining")
    var totalCreditsRemaining: Int? = null,

    @SerializedName("activity_tracking")
    var activityTracking: ActivityTrackingEnum? = null,

    @SerializedName("download_allotment")
    var downloadAllotment: ContentEligibilitySubscriptionAllotment? = null,

    @SerializedName("expiration_date")
    var expiration: Date? = null,

    @SerializedName("license")
    var license: LicenseTypeEnum? = null,

    @SerializedName("product_name")
    var productName: String? = null,

    @SerializedName("product")
    var product: Product? = null
) : Identifiable2
