/*
 * A fixed flag marking this build's user as a contributor; @JvmStatic lets Java read it
 * statically.
 */
package app.core

object UserRole {
    @JvmStatic
    val isContributor: Boolean = true
}
