/*
 * Interface with a single method, isConnectionless, returning a boolean flag.
 */
package app.core;

public interface ConnectionlessSupport {
   boolean isConnectionless();
}
