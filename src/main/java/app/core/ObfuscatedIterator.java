/*
 * Base iterator: next() returns nextElement(), and remove() always throws
 * UnsupportedOperationException.
 */
package app.core;

public abstract class ObfuscatedIterator implements ElementIterator {
    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
