/*
 * Account settings with three boolean flags that default to false. The previous settings sit under
 * the old key and default to a new OldAccountSettings().
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdatedAccountSettings(
        @SerializedName("shutterstock_photo")
        var shutterstockPhoto: Boolean = false,
        @SerializedName("shutterstock_video")
        var shutterstockVideo: Boolean = false,
        @SerializedName("contributor_fund")
        var contributorFund: Boolean = false,
        @SerializedName("old")
        val oldAccountSettings: OldAccountSettings = OldAccountSettings()
)
