/*
 * The two directions in which a list can be sorted.
 */
package app.core

enum class SortOrder {
    ASCENDING,
    DESCENDING
}
