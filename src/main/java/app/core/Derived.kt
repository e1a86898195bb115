/*
 * Declares Derived, a marker annotation with no parameters and Kotlin's default retention.
 */
package app.core

annotation class Derived
