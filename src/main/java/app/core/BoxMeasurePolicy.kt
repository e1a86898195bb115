/*
 * Lays out children of a box-like Compose layout and places each one with the stored alignment.
 * Children are measured in two passes: first those not flagged by isMatchParentSize, whose largest
 * width and height (never below the incoming minimums) set the box size, then the flagged ones,
 * which are held to that size. A single child takes a shorter path that skips the placeable array.
 * Instances compare equal when both constructor values match, so one policy can stand in for
 * another with the same settings.
 */
package app.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEachIndexed

class BoxMeasurePolicy(private val alignment: PopupAlignment, private val propagateMinConstraints: Boolean) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.isEmpty()) {
            // With no children the box takes exactly the incoming minimum size and places nothing.
            return layout(constraints.minWidth, constraints.minHeight) {}
        }

        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            // Dropping the minimums lets a child measure smaller than the box; the box itself
            // still reaches the minimum through the maxOf calls below.
            constraints.copy(minWidth = 0, minHeight = 0)
        }

        if (measurables.size == 1) {
            val measurable = measurables[0]
            val place: Placeable.PlacementScope.() -> Unit
            val boxWidth: Int
            val boxHeight: Int
            if (!measurable.isMatchParentSize) {
                val placeable = measurable.measure(contentConstraints)
                // A child 80 wide under a 100 minimum width gives a box 100 wide, and the child is
                // placed within it by alignment.
                boxWidth = maxOf(constraints.minWidth, placeable.width)
                boxHeight = maxOf(constraints.minHeight, placeable.height)
                place = {
                    placeInBox(placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
                }
            } else {
                // A lone flagged child does not size the box, so the box falls back to the
                // minimums and the child is forced to exactly that size, e.g. 100x50 gives
                // Constraints.fixed(100, 50).
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                val placeable = measurable.measure(Constraints.fixed(boxWidth, boxHeight))
                place = {
                    placeInBox(placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
                }
            }
            return layout(boxWidth, boxHeight, place)
        }
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // First measure non match parent size children to get the size of the Box.
        var hasMatchParentSizeChildren = false
        // Starting from the minimums means the box is never smaller than them, however small the
        // children are.
        var boxWidth = constraints.minWidth
        var boxHeight = constraints.minHeight
        measurables.fastForEachIndexed { index, measurable ->
            if (!measurable.isMatchParentSize) {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                boxWidth = maxOf(boxWidth, placeable.width)
                boxHeight = maxOf(boxHeight, placeable.height)
            } else {
                hasMatchParentSizeChildren = true
            }
        }

        // Now measure match parent size children, if any.
        if (hasMatchParentSizeChildren) {
            // Flagged children get the box size as their maximum; the minimum drops to 0 where a
            // dimension equals Constraints.Infinity, since an infinite minimum is not allowed.
            val matchParentSizeConstraints = Constraints(
                minWidth = if (boxWidth != Constraints.Infinity) boxWidth else 0,
                minHeight = if (boxHeight != Constraints.Infinity) boxHeight else 0,
                maxWidth = boxWidth,
                maxHeight = boxHeight
            )
            measurables.fastForEachIndexed { index, measurable ->
                if (measurable.isMatchParentSize) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }

        // Every slot is filled by this point, because each index is measured in one pass or the
        // other, so the cast does not meet a null.
        return layout(boxWidth, boxHeight) {
            placeables.forEachIndexed { index, placeable ->
                placeInBox(
                    placeable as Placeable, measurables[index],
                    layoutDirection, boxWidth, boxHeight, alignment
                )
            }
        }
    }

    /**
     * Equality depends only on the alignment and the min-constraint flag, matching what measure
     * reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two values that equals compares, so equal policies always hash alike.
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
