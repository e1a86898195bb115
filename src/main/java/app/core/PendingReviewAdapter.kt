/*
 * Holds the item list, an optional selection listener and a footer flag, and counts one extra slot
 * while the footer is shown. Row holders get rowClicks, which calls the listener and then redraws
 * that position. The listener must update the item's isSelected before it returns, or the redraw
 * shows the old state.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Pending-review rows (PendingItemViewHolder), redrawn when a click changes their selection; a footer while a page loads. */
class PendingReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<PendingItem> = emptyList()
    private var selectionListener: SelectionListener? = null
    private var loadingFooter = false

    private val rowClicks = object : SectionItemClickListener {
        override fun onItemClick(position: Int) {
            selectionListener?.onItemClick(position)
            notifyItemChanged(position)
        }

        override fun onItemLongClick(position: Int) {
            selectionListener?.onItemLongClick(position)
            notifyItemChanged(position)
        }
    }

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    fun setItems(data: List<PendingItem>) {
        items = data
        notifyDataSetChanged()
    }

    fun showLoadingFooter() {
        // Because of the flag check, repeated calls send only one insert notification.
        if (!loadingFooter) {
            loadingFooter = true
            // The footer sits at index items.size, right after the last row; with 5 rows it is
            // inserted at position 5.
            notifyItemInserted(items.size)
        }
    }

    fun hideLoadingFooter() {
        if (loadingFooter) {
            loadingFooter = false
            notifyItemRemoved(items.size)
        }
    }

    override fun getItemCount() = items.size + if (loadingFooter) 1 else 0

    /**
     * Type 0 is a row and type 1 is the footer, which only ever occupies the last position.
     */
    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) PendingItemViewHolder(PendingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), rowClicks)
        else object : RecyclerView.ViewHolder(android.widget.ProgressBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has no item, so nothing is bound there.
        val item = items.getOrNull(position) ?: return
        (holder as PendingItemViewHolder).bind(item)
    }
}
