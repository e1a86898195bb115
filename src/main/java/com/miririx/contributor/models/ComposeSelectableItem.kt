/*
 * Contract for items whose selected and enabled flags are Compose mutable state, so changing
 * either one triggers recomposition.
 */
package com.miririx.contributor.models

import androidx.compose.runtime.MutableState as ObservableState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ComposeSelectableItem {
    var isSelected: ObservableState<Boolean>
    var isEnabled: ObservableState<Boolean>
}
