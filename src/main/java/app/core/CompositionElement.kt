package app.core

import androidx.compose.runtime.CompositionImpl

class CompositionElement(
    val nodeType: NodeType,
    val key: Any?,
    val composition: Composition,
    val scope: RecomposeScope,
    val anchor: Anchor,
    var children: List<ComposeNode>,
    val modifiers: ModifierList,
    val subNodes: List<CompositionElement>
) {

    /**
     * Appends the children found for this anchor to the existing ones, so repeated calls add them
     * again. The cast requires the composition to be a CompositionImpl.
     */
    fun recompose() {
        children = children + (composition as CompositionImpl).childrenFor(anchor)
    }

}
