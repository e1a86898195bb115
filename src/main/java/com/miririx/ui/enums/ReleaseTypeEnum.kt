/*
 * Two release kinds, model and property, with ids 0 and 1 and lowercase display names.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ReleaseTypeEnum(val id: Int, override val displayName: String) : DisplayNamed {
    MODEL(0, "model"),
    PROPERTY(1, "property")
}
