package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

/**
 * Buffer layout: entries fill [0, size) as key/value pairs, and child nodes fill [size,
 * buffer.size), one slot each.
 */
abstract class TrieNodeBaseIterator<K, V> internal constructor() : Iterator<Any?> {
    var size = 0
        private set

    /** Index of the current entry or node in [buffer] */
    var index = 0

    /** Current buffer holding entries and child nodes */
    var buffer: Array<Any?> = TrieNode.e.a().p()
        private set

    override fun hasNext(): Boolean = hasMoreEntries

    fun currentKey(): Any? {
        assertCondition(hasMoreEntries)
        return buffer[index]
    }

    /** Reset the state with a new [buffer] of [size] and continue iteration at [index] */
    fun resetAt(buffer: Array<Any?>, size: Int, index: Int) {
        this.buffer = buffer
        this.size = size
        this.index = index
    }

    /** Reset the state with a new [buffer] of [size], iteration starts at index 0 */
    fun reset(buffer: Array<Any?>, size: Int) {
        resetAt(buffer, size, 0)
    }

    /**
     * Valid only after all entries are consumed (index >= size).
     */
    val hasMoreNodes: Boolean
        get() {
            assertCondition(index >= size)
            return index < buffer.size
        }

    fun currentNode(): TrieNode<K, V> {
        assertCondition(hasMoreNodes)
        @Suppress("UNCHECKED_CAST")
        return buffer[index] as TrieNode<K, V>
    }

    fun moveToNextNode() {
        assertCondition(hasMoreNodes)
        index++
    }

    val hasMoreEntries: Boolean get() = index < size

    /**
     * Steps over the key and its value, so index stays on a key.
     */
    fun moveToNextEntry() {
        assertCondition(hasMoreEntries)
        index += 2
    }
}
