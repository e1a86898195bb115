/*
 * Single-method interface deciding whether two given strings count as equivalent.
 */
package app.core;

public interface StringEquivalence {
   boolean areEquivalent(String className, String fullName);
}
