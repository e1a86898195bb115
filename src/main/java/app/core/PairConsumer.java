/*
 * Declares a callback that receives a key and a value as untyped objects.
 */
package app.core;

public interface PairConsumer {
    void accept(Object k, Object v);
}
