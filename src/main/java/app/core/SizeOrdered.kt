/*
 * Lets sizes be ranked against one another through an integer comparison result.
 */
package app.core

interface SizeOrdered {
    fun compare(other: SizeOrdered): Int
}
