/*
 * Two constants, Horizontal and Vertical, declared in that ordinal order.
 */
package app.core;

public enum Orientation2 {
    Horizontal,
    Vertical
}
