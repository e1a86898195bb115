/*
 * Boxes an int into a new wv1 through the static wrap.
 */
package app.core;

import app.core.wv1;

public abstract class ObjectFactory {

    public static final Object wrap(int value) {
        return new wv1(value);
    }
}
