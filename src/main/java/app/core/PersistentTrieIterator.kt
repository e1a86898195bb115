/*
 * Walks a trie in both directions, keeping in path one node per level from the root in path[0] to
 * the leaf in path[height - 1]. Each level is selected by a 5-bit segment of index, and the leaf
 * slot by its low 5 bits. At index == size the path stays on the last element's leaf and atEnd is
 * set, so previous can return that element without moving. After each step, only the levels whose
 * segment changed are refilled, and reset lets one instance be reused for another trie.
 */
package app.core

import java.util.NoSuchElementException

class PersistentTrieIterator<E>(
    root: Array<Any>,
    index: Int,
    size: Int,
    var height: Int
) : AbstractPersistentListIterator<E>(index, size) {

    var path: Array<Any?> = arrayOfNulls(height)

    private var atEnd: Boolean = index == size

    init {
        path[0] = root
        // At the end, the path is built for index - 1 so it points at the last element.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = currentValue()
        index = index + 1

        // Reaching size sets atEnd instead of refilling the path, which stays on the last leaf.
        if (index == size) {
            atEnd = true
        } else {
            rollPathUp(0)
        }
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index = index - 1

        if (atEnd) {
            atEnd = false
        } else {
            // Stepping back across a leaf boundary turns the checked segments into 31, so levels
            // are climbed while they equal 31.
            rollPathUp(31)
        }
        return currentValue()
    }

    // Climbs while the index segments equal shiftMask, then refills the path below that level
    private fun rollPathUp(shiftMask: Int) {
        val j = index
        var step = 0
        while (indexSegment(j, step) == shiftMask) {
            step += 5 // 1 level higher
        }

        // No level is found
        if (step <= 0) return

        // Example: if only the lowest segment matches, step ends at 5, pivotHeight is height - 2,
        // and fillPath refills just path[height - 1]. A step of 0 means the current leaf still
        // holds index.
        val pivotHeight = height - 1 - step / 5
        fillPath(index, pivotHeight + 1)
    }

    private fun currentValue(): E {
        val index = this.index and 0x1f
        val dataNode = path[height - 1] as Array<E>
        return dataNode[index]
    }

    private fun fillPath(index: Int, startHeight: Int) {
        // Example: height 3 and startHeight 1 use shifts 10 then 5, filling path[1] and path[2].
        var startShift = (height - startHeight) * 5
        var chunkHeight = startHeight

        while (chunkHeight < height) {
            val parentChunk = path[chunkHeight - 1] as Array<Any?>
            val childChunk = parentChunk[indexSegment(index, startShift)]
            path[chunkHeight] = childChunk
            chunkHeight++
            startShift -= 5
        }
    }

    fun reset(root: Array<Any>, index: Int, size: Int, height: Int) {
        this.index = index
        this.size = size
        this.height = height
        // The path array only grows; a longer one is kept, along with its unused entries.
        if (path.size < height) {
            path = arrayOfNulls(height)
        }
        atEnd = index == size
        path[0] = root
        fillPath(index - if (atEnd) 1 else 0, 1)
    }
}
