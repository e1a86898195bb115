/*
 * Marks a type that exposes a read-only integer id.
 */
package app.core

interface HasId {
    val id: Int
}
