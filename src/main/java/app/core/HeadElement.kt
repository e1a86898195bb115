/*
 * A modifier node whose aggregate child kind set claims every kind.
 */
package app.core

import androidx.compose.ui.Modifier

internal class HeadElement : Modifier.Node() {
    init {
        // -1 sets every bit of the mask.
        aggregateChildKindSet = -1
    }

    override fun toString() = "<Head>"
}
