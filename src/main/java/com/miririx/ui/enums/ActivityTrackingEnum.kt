/*
 * Two activity-tracking keys, each holding a lowercase string; displayName is a var, so it can be
 * reassigned at runtime.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ActivityTrackingEnum(override var displayName: String) : DisplayNamed {
    DEBIT_UPFRONT_CREDITS("debit_upfront_credits"),
    PORTFOLIO_CREDIT_RULES("portfolio_credit_rules");
}
