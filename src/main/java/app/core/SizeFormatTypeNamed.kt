/*
 * A size format carrying only a display name, with no serialization.
 */
package app.core

interface SizeFormatTypeNamed : DisplayNamed
