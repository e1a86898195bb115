/*
 * Lists sort orders with ids 0 to 3 in declaration order, and getName returns the display label,
 * so RELEVANT yields "relevance".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterSortByEnum(val id: Int, override val displayName: String) : DisplayNamed {
    POPULAR(0, "popular"),
    NEWEST(1, "newest"),
    RELEVANT(2, "relevance"),
    RANDOM(3, "random");

    override fun getName(): String = displayName
}
