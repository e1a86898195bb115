/*
 * Iterates two sequences in turn, first every Integer as its decimal string, then every String,
 * wrapping each in a TextValue.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChainedIntegerStringIterator implements Iterator {
  public final Iterator<Integer> integers;
  public final Iterator<String> strings;

	public ChainedIntegerStringIterator(ChainSource owner, Iterator first, Iterator second) {
		integers = first;
		strings = second;
	}

	@Override
	public final boolean hasNext() {
		if (integers.hasNext()) {
			return true;
		} else {
			return strings.hasNext();
		}
	}

	/**
	 * Items come from strings only once integers is exhausted; with both exhausted this throws
	 * NoSuchElementException.
	 */
	@Override
	public final Object next() {
		if (integers.hasNext()) {
			return new TextValue(integers.next().toString());
		} else if (strings.hasNext()) {
			return new TextValue(strings.next());
		} else {
			throw new NoSuchElementException();
		}
	}
}
