package app.core;

/**
 * Pairs a fixed owner with a mutable index and value.
 */
public final class Slot {
    public final SlotOwner owner;
    public Object value;
    public int index;

    public Slot(SlotOwner owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final SlotOwner getOwner() {
        return this.owner;
    }

    /**
     * Validity is checked against the current value, so setValue can change the result.
     */
    public final boolean isValid() {
        return this.owner.holds(this.value);
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }

    public final void setIndex(int i) {
        this.index = i;
    }
}
