/*
 * Mutable builder over a persistent hash trie. Every edit replaces root with the node returned by
 * a TrieNode call that receives this builder, and those calls report back through replacedValue
 * and updateSize. build returns the existing map when root is unchanged. Otherwise it wraps root
 * in a new PersistentHashMap and starts a fresh Ownership.
 */
package app.core

internal open class PersistentMapBuilder<K, V>(
    private var map: PersistentHashMap<K, V>
) : MutableMap<K, V>, AbstractMutableMap<K, V>(), ActualImmutableMap.Builder<K, V> {

    var ownership = Ownership()
    var root: TrieNode<K, V> = map.root
        private set
    var replacedValue: V? = null
    var modCount = 0

    override fun build(): PersistentHashMap<K, V> {
        map = when {
            // The identity check means an unedited builder allocates no new map.
            root === map.root -> map
            else -> {
                ownership = Ownership()
                PersistentHashMap(root, size)
            }
        }
        return map
    }

    /**
     * Starts from the wrapped map's size. updateSize changes it and also bumps modCount.
     */
    override var size: Int = map.size
        protected set

    open fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

    override fun clear() {
        root = TrieNode.empty()
        updateSize(0)
    }

    /**
     * A null key hashes as 0, and shift 0 starts the lookup at the top of the trie.
     */
    override fun containsKey(key: K) = root.containsKey(key?.hashCode() ?: 0, key, 0)

    override operator fun get(key: K): V? = root.get(key?.hashCode() ?: 0, key, 0)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentMapEntries(this)

    override val keys: MutableSet<K>
        get() = PersistentMapKeys(this)

    override val values: MutableCollection<V>
        get() = PersistentMapValues(this)

    override fun put(key: K, value: V): V? {
        // Reset so that adding an absent key returns null rather than a value left over from an
        // earlier call.
        replacedValue = null
        root = root.put(key?.hashCode() ?: 0, key, value, 0, this)
        return replacedValue
    }

    override fun putAll(from: Map<out K, V>) {
        // Trie-backed sources take the fast node-level merge; a builder is built first. Other maps
        // fall back to entry-by-entry puts.
        val otherMap = when (from) {
            is PersistentHashMap<K, V> -> from
            is PersistentMapBuilder<K, V> -> from.build()
            else -> null
        }

        if (otherMap != null) {
            val deltaCounter = DeltaCounter()
            val oldSize = size
            root = root.putAll(otherMap.root, 0, deltaCounter, this)
            // For example, 5 + 3 - 2 = 6 when deltaCounter.count is 2.
            val newSize = oldSize + otherMap.size - deltaCounter.count
            if (oldSize != newSize) updateSize(newSize)
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        replacedValue = null
        // A null result means the trie emptied, so root becomes an empty node.
        root = root.remove(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.empty()
        return replacedValue
    }

    fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.removeEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.empty()
        // True only if the trie call changed size through updateSize.
        return oldSize != size
    }
}
