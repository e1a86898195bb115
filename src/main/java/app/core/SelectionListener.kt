/*
 * Declares click and long-click callbacks keyed by adapter position, plus a second interface that
 * adds nothing to them.
 */
package app.core

/** A pending row's clicks, by adapter position, as PendingItemViewHolder reports them. */
interface SectionItemClickListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}

/** The pending-review fragment's name for the row clicks it hands to the adapter. */
interface SelectionListener : SectionItemClickListener
