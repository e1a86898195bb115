/*
 * Marks types with a nullable, writable String id.
 */
package app.core

interface Identifiable2 {
    var id: String?
}
