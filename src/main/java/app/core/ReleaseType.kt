/*
 * The two release kinds: model and property.
 */
package app.core

enum class ReleaseType {
    MODEL,
    PROPERTY
}
