/*
 * License-type filter values with ids 0 and 1. getName returns the lowercase label, e.g.
 * "non_editorial".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterLicenseTypeEnum(
    val id: Int,
    override val displayName: String,
) : DisplayNamed {
    EDITORIAL(0, "editorial"),
    NON_EDITORIAL(1, "non_editorial");

    override fun getName(): String {
        return displayName
    }
}
