/*
 * Lets video sizes be ordered against each other, in the manner of a comparator.
 */
package app.core

interface VideoSizeOrdering {
    fun compare(other: VideoSizeOrdering): Int
}
