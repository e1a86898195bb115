/*
 * Abstract indexed container: subclasses supply size, get and set, while iteration always throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public abstract class ReadOnlyList implements Iterable, MappedMarker {
    /**
     * The only constructor subclasses can reach; the marker argument is ignored.
     */
    public ReadOnlyList(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    private ReadOnlyList() {
    }

    public abstract int size();

    public abstract void set(int index, Object value);

    public abstract Object get(int index);
}
