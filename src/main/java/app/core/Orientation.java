/*
 * Two-value enum naming a vertical or horizontal orientation.
 */
package app.core;

public enum Orientation {
    Vertical,
    Horizontal
}
