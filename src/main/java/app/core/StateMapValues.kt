/*
 * Presents a SnapshotStateMap's values as a mutable collection. Lookups scan the map's values and
 * adding is rejected. Removals delete every key whose value matches.
 */
package app.core

internal class StateMapValues<K, V>(
    map: SnapshotStateMap<K, V>,
) : SnapshotStateMapBase<K, V>(map),
    MutableCollection<V> {
    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun containsAll(elements: Collection<V>): Boolean = elements.all { map.containsValue(it) }

    override fun add(element: V): Boolean = unsupported()

    override fun addAll(elements: Collection<V>): Boolean = unsupported()

    /**
     * Iterates the entries of the map's current readable state.
     */
    override fun iterator(): MutableIterator<V> = StateMapIterator(map, map.readable.map.entries.iterator())

    override fun remove(element: V): Boolean = map.removeValue(element)

    override fun removeAll(elements: Collection<V>): Boolean {
        // Converting to a set once makes each membership test a hash lookup.
        val e = elements.toSet()
        var updated = false
        // Given {a=1, b=2, c=1}, removeAll([1]) drops a and c and returns true. With no match, it
        // returns false.
        map.mutate {
            for ((key, value) in map) {
                if (value in e) {
                    it.remove(key)
                    updated = true
                }
            }
        }
        return updated
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        val e = elements.toSet()
        var updated = false
        map.mutate {
            // retainAll is the inverse of removeAll: any entry whose value is absent from the
            // argument is removed.
            for ((key, value) in map) {
                if (value !in e) {
                    it.remove(key)
                    updated = true
                }
            }
        }
        return updated
    }
}
