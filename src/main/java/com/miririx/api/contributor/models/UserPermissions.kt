/*
 * User permission flags and opt-out timestamps read from JSON; a missing key leaves a flag false
 * or a timestamp 0.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UserPermissions(
    @SerializedName("contributor_fund_opt_out_ts") val contributorFundOptOutTs: Long = 0L,
    @SerializedName("shutterstock_photo") val shutterstockPhoto: Boolean = false,
    @SerializedName("shutterstock_video") val shutterstockVideo: Boolean = false,
    @SerializedName("contributor_fund") val contributorFund: Boolean = false,
    @SerializedName("video_opt_out_ts") val videoOptOutTs: Long = 0L,
    @SerializedName("photo_opt_out_ts") val photoOptOutTs: Long = 0L
)
