/*
 * Wraps an ItemVector and calls onChange after changes made through this wrapper. setItemAt,
 * removeAt and clearItems each notify once, after the delegate has been updated, while reads do
 * not notify at all.
 */
package app.core;

import java.util.List;

public final class ObservableList {
    public static final int DEFAULT_CAPACITY = ItemVector.DEFAULT_CAPACITY;

    public final ItemVector delegate;

    public final Function0 onChange;

    public ObservableList(ItemVector itemVector, Function0 function0) {
        this.delegate = itemVector;
        this.onChange = function0;
    }

    public final List getItems() {
        return this.delegate.asList();
    }

    public final int getSize() {
        return this.delegate.getSize();
    }

    /**
     * Changes made directly on the returned delegate bypass onChange.
     */
    public final ItemVector getDelegate() {
        return this.delegate;
    }

    public final Object getElementAt(int i) {
        return this.delegate.getContent()[i];
    }

    public final void setItemAt(int i, Object item) {
        this.delegate.put(i, item);
        this.onChange.invoke();
    }

    /**
     * Returns the removed element, after onChange has already run.
     */
    public final Object removeAt(int i) {
        Object item = this.delegate.removeAt(i);
        this.onChange.invoke();
        return item;
    }

    public final void clearItems() {
        this.delegate.clear();
        this.onChange.invoke();
    }
}
