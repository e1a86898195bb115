package app.core;

/**
 * An empty marker interface; implementing it adds only a type.
 */
public interface Marker2 {}
