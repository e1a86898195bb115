/*
 * Two product base kinds, credit-based and time-based, each with a display name declared as var
 * and so reassignable at runtime.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ProductBaseTypeEnum(override var displayName: String): DisplayNamed {
    CREDIT_BASED("credit_based"),
    TIME_BASED("time_based")
}
