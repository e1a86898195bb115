/*
 * Lists the two field styles callers can choose between: Filled and Outlined.
 */
package app.core;

public enum FieldStyle {
    Filled,
    Outlined
}
