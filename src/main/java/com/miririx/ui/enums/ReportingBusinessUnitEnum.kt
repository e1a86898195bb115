/*
 * Six reporting business units, declared in alphabetical order, each exposing its lowercase name
 * as the DisplayNamed display name.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ReportingBusinessUnitEnum(override val displayName: String) : DisplayNamed {
    API("api"),
    CORE("core"),
    EDITORIAL("editorial"),
    FOOTAGE("footage"),
    IMAGE("image"),
    MUSIC("music"),
}
