/*
 * Declares read access to a cursor's key, index, timestamps, stored values and sizes, plus a range
 * update and a flag setter.
 */
package app.core;

public interface KeyedCursor {
    int getCapacity();

    int getCollisionCount();

    int getIndex();

    Object getKey();

    int getSize();

    int getSlotCount();

    long getStampAt(int i);

    long getTimestamp();

    Object getValueAt(int i);

    boolean hasNext();

    void rangeUpdate(int i, int i2, int i3, int i4);

    void setFlag(boolean z);
}
