/*
 * Declares two yes-or-no queries: whether permission is held and whether the feature is available.
 */
package app.core;

public interface AvailabilityChecker {
    boolean hasPermission();

    boolean isAvailable();
}
