/*
 * Returns Color.value, Compose's packed colour bits, reinterpreted as a signed Long.
 */
package app.core

import androidx.compose.ui.graphics.Color

/** An ARGB colour packed as Compose's Color holds it, for Java callers. */
object ColorFactory {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()
}
