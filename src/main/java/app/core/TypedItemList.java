/*
 * ArrayList that limits element lookups and removals to Item values: contains, indexOf,
 * lastIndexOf and remove(Object) answer false or -1 at once for any other argument, null included,
 * and otherwise forward through Item-typed methods to the ArrayList versions. size() forwards to
 * getSize, which reads the ArrayList size.
 */
package app.core;

import java.util.ArrayList;

public final class TypedItemList extends ArrayList implements ItemCollection {
    public TypedItemList(int capacity) {
        super(capacity);
    }

    public boolean containsItem(Item item) {
        return super.contains(item);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        return containsItem((Item) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOfItem(Item item) {
        return super.indexOf(item);
    }

    public int lastIndexOfItem(Item item) {
        return super.lastIndexOf(item);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Item)) {
            return -1;
        }
        return indexOfItem((Item) obj);
    }

    /**
     * The Item argument selects ArrayList's remove(Object) overload, so this removes the first
     * equal element rather than treating the value as an index.
     */
    public boolean removeItem(Item item) {
        return super.remove(item);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Item)) {
            return -1;
        }
        return lastIndexOfItem((Item) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        return removeItem((Item) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
