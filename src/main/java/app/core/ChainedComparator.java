/*
 * Orders items by the first comparator and breaks ties with the second, which compares each item's
 * sortKey rather than the item itself.
 */
package app.core;

import java.util.Comparator;

public final class ChainedComparator implements Comparator
{
    public final Comparator first;
    public final Comparator second;
    
    public ChainedComparator(final Comparator first, final Comparator second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final int compare = this.first.compare(o, o2);
        int compare2 = compare;
        // Only a zero from first reaches the second comparator, and both arguments must then be
        // SortableItem or the casts throw ClassCastException.
        if (compare == 0) {
            compare2 = this.second.compare(((SortableItem)o).sortKey(), ((SortableItem)o2).sortKey());
        }
        return compare2;
    }
}
