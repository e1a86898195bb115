/*
 * Lists plan sections by lowercase display label, and getName returns that label, so FOOTAGE
 * yields "footage".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PlanSectionEnum(override val displayName: String): DisplayNamed {
    FLEX("flex"),
    IMAGE("image"),
    FOOTAGE("footage"),
    MUSIC("music"),
    EDITORIAL("editorial");

    override fun getName(): String = displayName
}
