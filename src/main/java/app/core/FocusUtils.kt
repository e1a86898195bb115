/*
 * Exposes an interaction source's focus as Compose state: a remembered boolean is updated by a
 * FocusCollector running inside an effect keyed on the source.
 */
package app.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    val isFocusedState = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        // Each effect run starts with a new empty list, so Focus entries from a previous source
        // are not kept.
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        this@collectIsFocusedAsState.interactions.collect(FocusCollector(focusInteractions, isFocusedState))
    }
    return isFocusedState
}
