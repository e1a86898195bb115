/*
 * Lists resolution filter options with numeric ids, and getName returns the display label, so UHD
 * yields "4K".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterResolutionEnum(val id: Int, override val displayName: String): DisplayNamed {
    UHD(0, "4K"),
    HD(1, "HD"),
    SD(2, "SD");

    override fun getName(): String = displayName
}
