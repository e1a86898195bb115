/*
 * Four business units, each exposed to DisplayNamed callers by its lowercase display name.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class BusinessUnitEnum(override val displayName: String) : DisplayNamed {
    IMAGE("image"),
    VIDEO("video"),
    MUSIC("music"),
    EDITORIAL("editorial")
}
