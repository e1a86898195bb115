/*
 * Two recent-media sources, views and licenses, whose display names are camelCase rather than
 * snake_case.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RecentMediaSourceTypeEnum(override val displayName: String) : DisplayNamed {
    RECENT_VIEWS("recentViews"),
    RECENT_LICENSES("recentLicenses"),
}
