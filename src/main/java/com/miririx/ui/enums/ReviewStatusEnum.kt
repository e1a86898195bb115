/*
 * Review status with one value, REJECTED, and no display name or id.
 */
package com.miririx.ui.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ReviewStatusEnum {
    REJECTED
}
