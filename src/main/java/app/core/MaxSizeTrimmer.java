/*
 * Trim policy that cuts a list view down to its first maxSize elements, and treats any two items
 * as compatible.
 */
package app.core;

import java.util.Iterator;

public final class MaxSizeTrimmer implements ListTrimPolicy {
    public final int maxSize;

    public MaxSizeTrimmer(int i) {
        this.maxSize = i;
    }

    @Override
    public boolean isCompatible(Object first, Object second) {
        return true;
    }

    @Override
    public void trim(ListTrimPolicy.ListView listView) {
        // Counts elements in iteration order and removes each one past the maxSize-th. For
        // example, size 7 with maxSize 5 loses its 6th and 7th elements.
        if (listView.size() > this.maxSize) {
            int i = 0;
            Iterator iterator = listView.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                i++;
                if (i > this.maxSize) {
                    iterator.remove();
                }
            }
        }
    }
}
