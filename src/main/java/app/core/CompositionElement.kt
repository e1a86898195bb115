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
     * Replaces the children with the ones found for this anchor, so repeated calls add none twice.
     * The cast requires the composition to be a CompositionImpl.
     */
    fun recompose() {
        children = (composition as CompositionImpl).childrenFor(anchor)
    }

}
