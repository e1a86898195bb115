/*
 * Hash map stored as a trie of TrieNode values. Each lookup or update starts at the root with the
 * key's hashCode and shift 0, and the node handles the deeper levels. put and remove never change
 * this object; they return either this same instance or a new map. The new map holds the new root
 * and a size taken from the old size and the result of the change. The key, value and entry views,
 * and the builder, are all built from this map.
 */
package app.core

public open class PersistentHashMap<K, V>(
    internal val root: TrieNode<K, V>,
    public override val size: Int,
) : AbstractImmutableMap<K, V>(), PersistentMap<K, V> {

    public override val keys: PersistentSet<K>
        get() = KeySet(this)

    public override val values: PersistentCollection<V>
        get() = ValueCollection(this)

    public final override val entries: PersistentSet<Map.Entry<K, V>>
        get() = createEntries()

    public override fun builder(): PersistentMap.Builder<K, V> {
        return PersistentMapBuilder(this)
    }

    public override fun containsKey(key: K): Boolean {
        return root.containsKey(
            keyHash = key.hashCode(),
            key = key,
            shift = 0,
        )
    }

    public override fun get(key: K): V? {
        return root.get(
            keyHash = key.hashCode(),
            key = key,
            shift = 0,
        )
    }

    public override fun put(key: K, value: V): PersistentHashMap<K, V> {
        val root = root.put(
            keyHash = key.hashCode(),
            key = key,
            value = value,
            shift = 0,
        ) ?: return this
        // A null result from put means nothing changed, so this map is returned. Otherwise the
        // result's sizeDelta is added to the old size; for example, size 3 with a delta of 1
        // becomes 4.
        return PersistentHashMap(root.node(), size = size + root.sizeDelta())
    }

    public override fun remove(key: K): PersistentHashMap<K, V> {
        val newRoot = root.remove(
            keyHash = key.hashCode(),
            key = key,
            shift = 0,
        )
        // An unchanged root instance means nothing was removed, so no new map is created.
        if (root === newRoot) return this
        // A null root means the trie is empty, so the shared empty map is returned.
        if (newRoot == null) return emptyOf()
        return PersistentHashMap(newRoot, size = size - 1)
    }

    private fun createEntries(): PersistentSet<Map.Entry<K, V>> {
        return EntrySet2(this)
    }

    public companion object {

        public fun <K, V> emptyOf(): PersistentHashMap<K, V> {
            return EMPTY as PersistentHashMap<K, V>
        }

        internal const val BUCKET_SIZE: Int = 8

        /**
         * One shared empty map; emptyOf casts it to whatever K and V the caller asks for.
         */
        private val EMPTY: PersistentHashMap<Any?, Any?> = PersistentHashMap(TrieNode.Empty.node(), size = 0)
    }
}
