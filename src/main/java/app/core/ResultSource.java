/*
 * Enum tagging a result as from the source, transformed, or neither.
 */
package app.core;

public enum ResultSource {
    SOURCE, TRANSFORMED, NONE
}
