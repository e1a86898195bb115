/*
 * Marker annotation without members. Its effect lies entirely in whatever code checks for it.
 */
package app.core

annotation class SkipSerialization
