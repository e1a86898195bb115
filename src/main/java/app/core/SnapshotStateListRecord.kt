/*
 * A Compose snapshot state record that holds a persistent list together with size and count. The
 * suppressions give access to internal Compose members such as snapshots.lock. assign copies all
 * three fields under that lock. create starts a record with the same list but with size and count
 * at 0 until it is assigned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord

internal class SnapshotStateListRecord(id: Long, list: PersistentList<Any?>) :
    StateRecord(id) {
    /**
     * A persistent list of values of the list.
     */
    var list: PersistentList<Any?> = list

    var size: Int = 0

    var count: Int = 0

    override fun assign(value: StateRecord) {
        synchronized(androidx.compose.runtime.snapshots.lock) {
            value as SnapshotStateListRecord
            list = value.list
            size = value.size
            count = value.count
        }
    }

    override fun create(): StateRecord = create(Snapshot.current.snapshotId)

    override fun create(id: Long): StateRecord = SnapshotStateListRecord(id, list)
}
