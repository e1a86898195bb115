/*
 * Defines six plain media status constants that carry no id or display name.
 */
package com.miririx.ui.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MediaStatusEnum {
    APPROVED,
    REJECTED,
    PENDING,
    RETURNED,
    REVIEWED,
    DELETED
}
