/*
 * Callback contract for a click-driven component, with one primary and one secondary action.
 */
package app.core;

public interface ClickListener {
    void onPrimary();

    void onSecondary();
}
