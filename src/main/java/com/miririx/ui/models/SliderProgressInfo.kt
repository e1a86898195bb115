package com.miririx.ui.models

import android.util.Range
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Stores information about the range of the slider and the step size
 */
@Instrumented
data class SliderProgressInfo(val range: Range<Int>, val step: Int)
