/*
 * Channel filter values. The exclusion entry stores the literal string "(-footage_select)", and
 * getName returns both strings unchanged.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterChannelEnum(override val displayName: String) : DisplayNamed {
    FOOTAGE_SELECT("footage_select"),
    EXCLUDE_FOOTAGE_SELECT("(-footage_select)");

    override fun getName(): String {
        return displayName
    }
}
