/*
 * Empty abstract class that leaves any abstract StateHolder methods to its subclasses.
 */
package app.core;

public abstract class BaseStateHolder implements StateHolder {
}
