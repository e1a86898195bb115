/*
 * Exposes a settable refresh state and a timeout; isPersistent defaults to false.
 */
package app.core;

public interface Refreshable {

    default boolean isPersistent() {
        return false;
    }

    RefreshState getState();

    void setState(RefreshState state);

    long getTimeout();
}
