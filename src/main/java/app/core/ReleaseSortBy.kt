/*
 * Release sort options; name is the only one.
 */
package app.core

enum class ReleaseSortBy {
    NAME
}
