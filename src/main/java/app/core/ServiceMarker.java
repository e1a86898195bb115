/*
 * Declares a marker interface that adds nothing to MarkerBase.
 */
package app.core;

public interface ServiceMarker extends MarkerBase {
}
