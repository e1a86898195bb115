/*
 * Has a single method, so a Kotlin lambda can be passed wherever one is expected.
 */
package app.core

/** Told which adapter position was tapped. */
fun interface PositionClickListener {
    fun onPositionClick(position: Int)
}
