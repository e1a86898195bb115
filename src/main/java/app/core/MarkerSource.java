/*
 * Marker3 subtype that adds no members of its own.
 */
package app.core;

public interface MarkerSource extends Marker3 {
}
