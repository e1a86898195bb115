/*
 * Declares a one-way conversion from a From value to a To value.
 */
package app.core;

public interface Transformer2<From, To> {
    To apply(From value);
}
