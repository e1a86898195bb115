/*
 * Callback contract with three notifications: a change, an attached file reference, and a clear.
 */
package app.core;

public interface Listener {
    void onChange(Change change);

    void onAttach(FileRef fileRef);

    void onClear();
}
