/*
 * Adds a single boolean check on top of the TypedValueSource contract.
 */
package app.core;

public interface FeatureToggle extends TypedValueSource {
    boolean isEnabled();
}
