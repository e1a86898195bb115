/*
 * One-method contract that reports whether something is currently available.
 */
package app.core;

public interface Availability2 {
    boolean isAvailable();
}
