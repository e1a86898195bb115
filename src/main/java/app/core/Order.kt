/*
 * Two sort directions, newest first and oldest first, with no data attached.
 */
package app.core

enum class Order {
    NEWEST,
    OLDEST
}
