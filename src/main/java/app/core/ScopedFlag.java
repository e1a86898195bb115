/*
 * Marker interface: a ReflectedFunction subtype that adds no members of its own.
 */
package app.core;

public interface ScopedFlag extends ReflectedFunction {
}
