/*
 * Converts a Compose PathEffect to the platform one; anything but PathEffectWrapper throws
 * ClassCastException.
 */
package app.core

import android.graphics.PathEffect

abstract class PathEffectMapper {
  companion object {
    @JvmStatic
    fun toPathEffect(pathEffect: androidx.compose.ui.graphics.PathEffect): PathEffect =
        (pathEffect as PathEffectWrapper).pathEffect
  }
}
