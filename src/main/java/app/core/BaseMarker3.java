/*
 * Empty abstract class with no members, state or behaviour of its own.
 */
package app.core;

public abstract class BaseMarker3 {
}
