/*
 * A size kind carrying only a display name, with no serialization.
 */
package app.core

interface SizeTypeNamed : DisplayNamed
