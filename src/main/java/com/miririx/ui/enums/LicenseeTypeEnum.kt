/*
 * Defines the licensee kinds, user or organization, and getName returns the lowercase display
 * label.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LicenseeTypeEnum(override val displayName: String) : DisplayNamed {
    USER("user"),
    ORGANIZATION("organization");

    override fun getName(): String = displayName
}
