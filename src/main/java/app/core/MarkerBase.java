/*
 * Empty abstract base with no members; it gives its subclasses nothing beyond a common supertype.
 */
package app.core;

public abstract class MarkerBase {
}
