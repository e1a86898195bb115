package app.core;

/**
 * Marker type with no members of its own beyond Saver's.
 */
interface ScreenMarker extends Saver {
}
