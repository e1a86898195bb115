/*
 * Recommendation sources: recent searches plus the same views and licenses, with the same
 * camelCase display names as the recent-media enum.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RecommendedMediaSourceTypeEnum(override val displayName: String) : DisplayNamed {
    RECENT_SEARCHES("recentSearches"),
    RECENT_VIEWS("recentViews"),
    RECENT_LICENSES("recentLicenses"),
}
