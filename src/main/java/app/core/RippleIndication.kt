/*
 * Base Indication for ripples. During composition it resolves the color, either the explicit one
 * or the theme default, and the alpha from LocalRippleTheme. It then asks the subclass's
 * createInstance for an instance and launches a coroutine that feeds the source's interactions
 * into it through CollectInteractions. equals and hashCode use bounded, radius and the color
 * State.
 */
package app.core

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp

abstract class RippleIndication(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
) : Indication {

    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: InteractionSource,
    ): IndicationInstance {
        val ripple = LocalRippleTheme.current
        // Falls back to the theme's default color when no color is set
        val resolvedColor = if (color.value.isSpecified) {
            color.value
        } else {
            ripple.defaultColor()
        }

        // rememberUpdatedState keeps one State object across recompositions and only changes its
        // value, so the instance reads the latest color and alpha without being recreated.
        val updatedColor = rememberUpdatedState(resolvedColor)
        val rippleAlpha = rememberUpdatedState(ripple.rippleAlpha())

        val instance = createInstance(
            interactionSource,
            bounded,
            radius,
            updatedColor,
            rippleAlpha
        )

        // Restarts when the instance or the source changes, which cancels the previous collection
        // before a new one begins.
        LaunchedEffect(instance, interactionSource) {
            CollectInteractions(interactionSource, instance)(this)
        }

        return instance
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndication) return false
        if (bounded != other.bounded) return false
        if (radius != other.radius) return false
        // Compares the State holders, not their current colors, so two indications over different
        // State objects holding the same color are unequal.
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    @Composable
    abstract fun createInstance(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Dp,
        color: State<Color>,
        rippleAlpha: State<RippleAlpha>,
    ): RippleIndicationInstance
}
