/*
 * Lists dimension units as pixels, or inches and centimetres at three DPI levels, with ids 0 to 6.
 */
package com.miririx.ui.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MeasurementEnum(val id: Int) {
    PIXELS(0),
    IN_300_DPI(1),
    IN_150_DPI(2),
    IN_50_DPI(3),
    CM_300_DPI(4),
    CM_150_DPI(5),
    CM_50_DPI(6)
}
