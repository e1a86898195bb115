/*
 * An annotation with no elements, used only as a marker. With default retention it stays in class
 * files but is not readable by reflection at run time.
 */
package app.core;

public @interface BindingMarker {}
