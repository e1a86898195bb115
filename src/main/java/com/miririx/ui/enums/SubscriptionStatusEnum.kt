/*
 * Three subscription states, active, inactive and processing, with ids 0 to 2 and lowercase
 * display names.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class SubscriptionStatusEnum(val id: Int, override val displayName: String) : DisplayNamed {
    ACTIVE(0, "active"),
    INACTIVE(1, "inactive"),
    PROCESSING(2, "processing"),
}
