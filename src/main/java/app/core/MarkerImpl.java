/*
 * Final class implementing Marker without adding any members of its own.
 */
package app.core;

public final class MarkerImpl implements Marker {
}
