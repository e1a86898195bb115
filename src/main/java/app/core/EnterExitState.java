/*
 * Lists three states: before entry, visible, and after exit.
 */
package app.core;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
