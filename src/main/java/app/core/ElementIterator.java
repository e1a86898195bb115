/*
 * Walks an IndexedSource by position from zero. It rereads the size on every call, so it follows
 * the source's current size. next throws NoSuchElementException once the index passes the end.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
  public final IndexedSource source;
  public int index;

  public ElementIterator(IndexedSource source) {
    this.source = source;
  }

  @Override
  public final boolean hasNext() {
    return this.index < source.size();
  }

  @Override
  public final Object next() {
    if(index >= source.size()) {
      throw new NoSuchElementException("Out of bounds index: " + index);
    }
    return source.get(this.index++);
  }
}
