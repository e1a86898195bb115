/*
 * Frame-rate filter values with ids 0 to 8. The display names are rate strings such as "29.97",
 * and FPS_OTHER uses "other".
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterFpsEnum(
    val id: Int,
    override val displayName: String,
) : DisplayNamed {
    FPS_23_98(0, "23.98"),
    FPS_24(1, "24"),
    FPS_25(2, "25"),
    FPS_29_97(3, "29.97"),
    FPS_30(4, "30"),
    FPS_50(5, "50"),
    FPS_59_94(6, "59.94"),
    FPS_60(7, "60"),
    FPS_OTHER(8, "other");

    override fun getName(): String {
        return displayName
    }
}
