/*
 * Defines two filter orientations, each pairing a numeric id with the lowercase name exposed
 * through DisplayNamed.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterOrientationEnum(val id: Int, override val displayName: String) : DisplayNamed {
    HORIZONTAL(0, "horizontal"),
    VERTICAL(1, "vertical");
}
