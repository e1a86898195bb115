/*
 * Names three sources of recommended media; Gson maps each camelCase JSON value to its constant,
 * and displayName repeats that exact string for code reading it.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class RecommendedMediaSourceTypeEnum(override val displayName: String): DisplayNamed {
    @SerializedName("recentSearches")
    RECENT_SEARCHES("recentSearches"),

    @SerializedName("recentViews")
    RECENT_VIEWS("recentViews"),

    @SerializedName("recentLicenses")
    RECENT_LICENSES("recentLicenses");
}
