/*
 * Marks file types that expose a read-only integer id.
 */
package app.core

interface IdentifiedFileType {
    val id: Int
}
