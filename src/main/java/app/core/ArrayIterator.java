/*
 * Walks an Object array forward and backward, keeping the cursor position and bounds in the
 * superclass and reading elements straight from the array it was given.
 */
package app.core;

import java.util.NoSuchElementException;

public final class ArrayIterator extends AbstractPersistentListIterator {
    public final Object[] items;


    public ArrayIterator(Object[] items, int index, int size) {
        super(index, size);
        this.items = items;
    }


    @Override // java.util.ListIterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object[] array = this.items;
        int index = getIndex();
        // The cursor is advanced before the return, so the element read is the one at the old
        // position.
        setIndex(index + 1);
        return array[index];
    }

    @Override
    // java.util.ListIterator
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        Object[] array = this.items;
        // The cursor moves back first and is then read, so a next followed by a previous returns
        // the same element.
        setIndex(getIndex() - 1);
        return array[getIndex()];
    }
}
