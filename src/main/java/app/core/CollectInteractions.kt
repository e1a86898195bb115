/*
 * Routes each interaction from an InteractionSource to a RippleIndicationInstance. Presses add a
 * ripple, releases and cancels remove one, and any other interaction updates the state layer.
 * Invoking the object with a scope collects the source's flow, and that scope is passed to the
 * instance calls.
 */
package app.core

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleIndicationInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectInteractions(
    private val interactionSource: InteractionSource,
    private val instance: RippleIndicationInstance,
) {

    class InteractionCollector(
        private val instance: RippleIndicationInstance,
        private val scope: CoroutineScope,
    ) : FlowCollector<Interaction> {

        suspend fun handle(interaction: Interaction) {
            when (interaction) {
                is PressInteraction.Press -> instance.addRipple(interaction, scope)

                is PressInteraction.Release -> instance.removeRipple(interaction.press)

                is PressInteraction.Cancel -> instance.removeRipple(interaction.press)

                else -> instance.updateStateLayer(interaction, scope)
            }
        }

        override suspend fun emit(value: Interaction) {
            handle(value)
        }
    }

    /**
     * Suspends until the interactions flow ends or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(
            collector = InteractionCollector(instance, scope)
        )
    }
}
