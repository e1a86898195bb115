/*
 * A marker annotation with no members, usable on any target that Kotlin allows by default.
 */
package app.core

annotation class AllOpen
