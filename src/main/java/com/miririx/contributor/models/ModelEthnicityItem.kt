/*
 * A named item that can be selected in Compose, starting unselected and enabled. Its flags are
 * MutableState, so changing them recomposes readers, and only name counts toward equality.
 */
package com.miririx.contributor.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ModelEthnicityItem(val name: String) : ComposeSelectableItem {
    override var isSelected: MutableState<Boolean> = mutableStateOf(false)

    override var isEnabled: MutableState<Boolean> = mutableStateOf(true)
}
