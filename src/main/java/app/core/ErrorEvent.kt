/*
 * Gives ConsumableEvent a second name for error events, with no added behavior.
 */
package app.core

typealias ErrorEvent<T> = ConsumableEvent<T>
