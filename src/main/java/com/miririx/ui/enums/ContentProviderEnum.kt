/*
 * Single provider constant whose display name uses hyphens instead of underscores.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ContentProviderEnum(override val displayName: String) : DisplayNamed {
    SHUTTERSTOCK_MEDIA("shutterstock-media")
}
