/*
 * Node in a singly linked chain of state records, each tagged with a snapshot id. Subclasses
 * supply create, which makes a blank record, and assign.
 */
package app.core;

public abstract class StateRecord {
    public StateRecord next;
    public long snapshotId;

    public abstract void assign(StateRecord value);

    public abstract StateRecord create();

    public final StateRecord getNext() {
        return this.next;
    }

    public final long getSnapshotId() {
        return this.snapshotId;
    }

    public final void setNext(StateRecord stateRecord) {
        this.next = stateRecord;
    }

    public final void setSnapshotId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /**
     * Makes a blank record through create and tags it with the given id; the contents are not
     * copied here.
     */
    public StateRecord withSnapshotId(long snapshotId) {
        StateRecord create = create();
        create.snapshotId = snapshotId;
        return create;
    }

    public StateRecord() {
        // Tags each new record with the id of the current Compose snapshot.
        this(androidx.compose.runtime.snapshots.SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Deprecated
    public StateRecord(int id) {
        // Widens the int id to long.
        this((long) id);
    }
}
