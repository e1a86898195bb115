/*
 * Sort orders with short display tokens: ascending and descending become "asc" and "desc", plus
 * newest and oldest.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class SortOrderEnum(override val displayName: String) : DisplayNamed {
    ASCENDING("asc"),
    DESCENDING("desc"),
    NEWEST("newest"),
    OLDEST("oldest")
}
