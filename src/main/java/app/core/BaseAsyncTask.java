/*
 * Empty abstract class; subclasses gain no fields or methods from it.
 */
package app.core;

public abstract class BaseAsyncTask {
}
