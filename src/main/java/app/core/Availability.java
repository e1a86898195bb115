/*
 * Declares a single check reporting whether something is currently available.
 */
package app.core;

public interface Availability {
   boolean isAvailable();
}
