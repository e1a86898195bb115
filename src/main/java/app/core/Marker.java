/*
 * Declares no methods, so implementing it adds a type and no behaviour.
 */
package app.core;

public interface Marker {
}
