/*
 * Adds a layout weight element to a Compose modifier chain after checking that the weight is
 * positive. The weight is passed through MapCapacity.clamp with Float.MAX_VALUE as the bound
 * before use.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightModifier implements ButtonScope {
    public static final WeightModifier INSTANCE = new WeightModifier();

    private WeightModifier() {
    }

    @Override
    public androidx.compose.ui.Modifier weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill) {
        // Zero, negative and NaN weights all fail this check and throw IllegalArgumentException.
        if (weight > 0.0d) {
            return modifier.then(new LayoutWeightElement(MapCapacity.clamp(weight, Float.MAX_VALUE), fill));
        }
        throw new IllegalArgumentException(("invalid weight " + weight + "; must be greater than zero").toString());
    }
}
