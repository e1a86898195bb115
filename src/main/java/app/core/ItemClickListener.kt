/*
 * A single-method callback that receives the clicked item's adapter position.
 */
package app.core

fun interface ItemClickListener {
    fun onItemClick(position: Int)
}
