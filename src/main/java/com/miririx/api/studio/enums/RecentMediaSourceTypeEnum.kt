/*
 * Sources for a recent-media list. Unlike the other enums in this package, the JSON names and
 * displayName here are camelCase, such as "recentViews", and Gson matches them only in that exact
 * case.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class RecentMediaSourceTypeEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "recentViews") RECENT_VIEWS("recentViews"),
    @SerializedName(value = "recentLicenses") RECENT_LICENSES("recentLicenses");
}
