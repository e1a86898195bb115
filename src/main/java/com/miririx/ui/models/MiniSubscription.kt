/*
 * Subscription summary that Gson maps from JSON keys via @SerializedName and Parcelize makes
 * parcelable; every field defaults to null.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.LicenseTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class MiniSubscription(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("license_type")
    var licenseType: LicenseTypeEnum? = null
) : Parcelable
