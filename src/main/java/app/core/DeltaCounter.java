/*
 * Mutable int counter whose equals and hashCode follow the current count. Changing the count while
 * it sits in a hash-based collection therefore changes its hash.
 */
package app.core;

public final class DeltaCounter {
    public int count;

    public DeltaCounter(int count) {
        this.count = count;
    }

    public DeltaCounter() {
        this(0, 1, null);
    }

    public final int getCount() {
        return this.count;
    }

    public final void addCount(int delta) {
        this.count += delta;
    }

    public final void setCount(int newCount) {
        this.count = newCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter that = (DeltaCounter) other;
        return count == that.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "DeltaCounter(count=" + count + ")";
    }

    /**
     * Bit 0 of the mask selects the default: (0, 1, null) yields count 0, while (7, 0, null) keeps
     * 7.
     */
    public DeltaCounter(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i);
    }
}
