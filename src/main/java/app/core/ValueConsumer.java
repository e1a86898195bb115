/*
 * Single-method callback that receives one untyped value.
 */
package app.core;

public interface ValueConsumer {
    void accept(Object obj);
}
