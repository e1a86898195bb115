/*
 * Gives types a displayName, and getName returns that same value by default.
 */
package app.core

interface DisplayNamed {
    val displayName: String

    fun getName(): String = displayName
}
