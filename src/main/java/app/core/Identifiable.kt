/*
 * Marks types that expose a read-only Long item id.
 */
package app.core

interface Identifiable {
    val itemId: Long
}
