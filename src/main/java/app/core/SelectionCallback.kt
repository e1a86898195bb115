/*
 * Reports the index of the item the user picked, as a single-method lambda type.
 */
package app.core

fun interface SelectionCallback {
    fun onItemSelected(index: Int)
}
