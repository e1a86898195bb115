/*
 * Declares one accessor that returns a string value.
 */
package app.core;

public interface ValueProvider {
    String getValue();
}
