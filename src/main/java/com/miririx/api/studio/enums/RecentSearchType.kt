/*
 * Gson reads and writes the one recent-search JSON value as RECENT_VIEWS, and displayName carries
 * the same string.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class RecentSearchType(override val displayName: String): DisplayNamed {
    @SerializedName("recent-search")
    RECENT_VIEWS("recent-search");
}
