/*
 * Declares an abstract class with no fields or methods of its own.
 */
package app.core;

public abstract class BaseLayer {
}
