/*
 * Colour filter values with ids 0 to 14. Color.parseColor turns each six-digit hex string into an
 * ARGB Int with full alpha when the enum is first loaded. For example, "#E82424" becomes
 * 0xFFE82424. An invalid string would throw IllegalArgumentException at that point.
 */
package com.miririx.ui.enums

import android.graphics.Color
import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterColorEnum(
    val id: Int,
    override val displayName: String,
    val hexColor: Int,
) : DisplayNamed {
    /**
     * BW is given plain black as its swatch colour.
     */
    BW(0, "bw", Color.parseColor("#000000")),
    RED(1, "red", Color.parseColor("#E82424")),
    ORANGE(2, "orange", Color.parseColor("#F48600")),
    AMBER(3, "amber", Color.parseColor("#ECA71B")),
    YELLOW(4, "yellow", Color.parseColor("#F1F128")),
    LIME(5, "lime", Color.parseColor("#AAE415")),
    GREEN(6, "green", Color.parseColor("#06D506")),
    TEAL(7, "teal", Color.parseColor("#0ACA9B")),
    TURQUOISE(8, "turquoise", Color.parseColor("#17E0E0")),
    AQUA(9, "aqua", Color.parseColor("#0EBBF5")),
    AZURE(10, "azure", Color.parseColor("#1E56F8")),
    BLUE(11, "blue", Color.parseColor("#1400FF")),
    PURPLE(12, "purple", Color.parseColor("#7F01FF")),
    ORCHID(13, "orchid", Color.parseColor("#BF00FF")),
    MAGENTA(14, "magenta", Color.parseColor("#EA04B0"));
}
