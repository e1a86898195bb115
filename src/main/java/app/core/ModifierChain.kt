package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.CombinedModifier

private val head: HeadElement = HeadElement()

internal fun getHead() = head

internal fun flattenElements(modifier: Modifier, result: MutableNodeList): MutableNodeList {
    var flatList = result
    var stack = MutableNodeList(arrayOfNulls<Modifier>(flatList.size.coerceAtLeast(16)), 0).apply {
        add(modifier)
    }
    // Created on first use and reused for every other nested modifier.
    var collect: ((Modifier.Element) -> Boolean)? = null
    while (stack.isNotEmpty()) {
        // Last in, first out: outer is pushed after inner, so outer elements land in the list
        // before inner ones.
        when (val head = stack.removeAt(stack.size - 1)) {
            is CombinedModifier -> {
                stack.add(head.inner)
                stack.add(head.outer)
            }
            is Modifier.Element -> flatList.add(head)
            else -> {
                // Built once, so every later nested modifier reuses the same lambda.
                val predicate = collect ?: { next: Modifier.Element -> flatList.add(next); true }.also { collect = it }
                head.all(predicate)
            }
        }
    }
    return flatList
}

/**
 * Returns 2 for equal elements, 1 for the same type, otherwise 0.
 */
internal fun Modifier.Element.compareElements(other: Modifier.Element): Int = if (this == other) 2 else if (hasSameType(this, other)) 1 else 0

internal fun applyNodeUpdate(chain: NodeChain, node: Modifier.Node) = chain.update(node)
