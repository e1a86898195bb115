/*
 * Declares three load stages in order: Initial, Main, Final.
 */
package app.core;

public enum LoadStage {
    Initial,
    Main,
    Final
}
