/*
 * Kinds of licensee. These constants have no annotations, so Gson's default handling would use the
 * names USER and ORGANIZATION instead of the lowercase displayName.
 */
package com.miririx.api.studio.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class LicenseeTypeEnum(override val displayName: String) : DisplayNamed {
    USER("user"),
    ORGANIZATION("organization");
}
