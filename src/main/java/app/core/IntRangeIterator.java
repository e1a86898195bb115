/*
 * Yields each int from start to end inclusive, moving by step, with hasRemaining marking whether
 * end has been returned yet. An empty range, such as start 5, end 1, step 1, starts with
 * hasRemaining false, so nextInt throws immediately. For start 1, end 7, step 3 it yields 1, 4,
 * then 7.
 */
package app.core;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int nextValue;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = true;
        if (step > 0 ? start > end : start < end) {
            z = false;
        }
        this.hasRemaining = z;
        // For an empty range nextValue is parked at end so that nextInt reaches the end branch and
        // throws.
        this.nextValue = !z ? end : start;
    }

    @Override
    public int nextInt() {
        final int value = nextValue;
        // Stopping relies on nextValue landing exactly on end, because the check uses ==.
        if (value == end) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }
            hasRemaining = false;
        } else {
            nextValue = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasRemaining;
    }
}
