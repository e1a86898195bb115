/*
 * Stateless singleton implementing mu7 and dd2. Its a(int) ignores the argument and returns the
 * singleton, and iteration always yields yi2.c.
 */
package app.core;

import java.util.Iterator;

import app.core.dd2;
import app.core.mu7;
import app.core.yi2;

public final class EmptyIterable implements mu7, dd2 {
    public static final EmptyIterable instance = new EmptyIterable();

    private EmptyIterable() {
    }

    @Override
    public EmptyIterable a(int locator) {
        return instance;
    }

    @Override
    public Iterator iterator() {
        return yi2.c;
    }
}
