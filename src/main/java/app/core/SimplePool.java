/*
 * A fixed-capacity object pool backed by an array used as a stack: release pushes an instance, and
 * acquire pops the most recently released one.
 */
package app.core;

public class SimplePool implements androidx.core.util.Pools.Pool {
    public int size;
    public final Object[] elements;

    public SimplePool(int maxPoolSize) {
        // A capacity of zero or less is rejected, since the array could then hold nothing.
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        } else {
            elements = new Object[maxPoolSize];
        }
    }

    @Override
    public Object acquire() {
        if (this.size > 0) {
            int lastIndex = this.size - 1;
            Object instance = elements[lastIndex];
            // Nulls the popped slot so the pool no longer references the handed-out object.
            elements[lastIndex] = null;
            --this.size;
            return instance;
        } else {
            return null;
        }
    }

    @Override
    public boolean release(Object instance) {
        if (this.size < this.elements.length) {
            this.elements[this.size] = instance;
            ++this.size;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The parameter shadows the field, so elements here is the input and this.elements is the
     * pool. count is clamped to the input length, and items beyond free capacity are dropped. For
     * example, with capacity 4 already holding 3, a count of 3 adds only the first item.
     */
    public void releaseAll(Object[] elements, int count) {
        if (count > elements.length) {
            count = elements.length;
        }

        for (int i = 0; i < count; ++i) {
            Object element = elements[i];
            if (this.size < this.elements.length) {
                this.elements[this.size] = element;
                ++this.size;
            }
        }

    }
}
