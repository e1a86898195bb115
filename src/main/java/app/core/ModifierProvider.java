/*
 * Defines one callback that takes a Compose modifier and an alignment and returns a modifier.
 */
package app.core;
import androidx.compose.ui.Alignment;

public interface ModifierProvider {
    androidx.compose.ui.Modifier applyModifier(androidx.compose.ui.Modifier modifier, Alignment position);
}
