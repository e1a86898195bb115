/*
 * Marker interface that adds nothing to BaseEventSource and only gives it a narrower type.
 */
package app.core;

public interface EventSource extends BaseEventSource {}
