/*
 * Keeps a list of focus interactions that have not yet ended and sets a shared boolean state to
 * whether that list is non-empty.
 */
package app.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FocusCollector(
    private val focusInteractions: MutableList<FocusInteraction.Focus>,
    private val isFocused: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> {
                focusInteractions.add(value)
            }
            is FocusInteraction.Unfocus -> {
                // An Unfocus removes the Focus it pairs with, so the state stays true while any
                // earlier Focus still lacks its Unfocus.
                focusInteractions.remove(value.focus)
            }
        }
        isFocused.value = focusInteractions.isNotEmpty()
    }
}
