/*
 * Lets a grid report the adapter position of a tapped cell.
 */
package app.core

/** Told which position of a portfolio grid was tapped. */
fun interface CollectionListener {
    fun onItemClick(index: Int)
}
