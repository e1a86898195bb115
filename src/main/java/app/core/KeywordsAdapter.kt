/*
 * Shows keyword items as padded TextView chips and reports taps by adapter position. Two listener
 * interfaces of the same shape exist, and both setters write the same click slot, so the later
 * call replaces the earlier listener.
 */
package app.core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririx.contributor.R
import com.miririx.ui.models.KeywordItem

interface AdapterListener {
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}

interface ItemAdapter {
    fun interface AdapterListener {
        fun onItemClick(position: Int)
    }
}

/** Keyword chips: the entered keywords (Default) or the suggested ones (Suggestion). */
class KeywordsAdapter(val mode: Mode) : RecyclerView.Adapter<KeywordsAdapter.Holder>() {
    enum class Mode { Default, Suggestion }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items = mutableListOf<KeywordItem>()
    private var onClick: ((Int) -> Unit)? = null

    /**
     * Returns a copy, so changes a caller makes to it never reach the adapter's list.
     */
    val currentList: List<KeywordItem> get() = items.toList()

    fun setItemClickListener(listener: AdapterListener.OnItemClickListener) { onClick = listener::onItemClick }

    fun setAdapterListener(listener: ItemAdapter.AdapterListener) { onClick = listener::onItemClick }

    fun submitList(list: List<KeywordItem>) = setItems(list)

    /**
     * Replaces everything and redraws all rows; the elements are copied into items, and the list
     * passed in is not kept.
     */
    fun setItems(list: List<KeywordItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun add(item: KeywordItem) = addItem(item)

    fun addItem(item: KeywordItem) = insertItem(items.size, item)

    /**
     * index must lie in 0..size, otherwise add throws IndexOutOfBoundsException; only the new row
     * is notified.
     */
    fun insertItem(index: Int, item: KeywordItem) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun indexOf(item: KeywordItem) = items.indexOf(item)

    /**
     * A position out of range gives null instead of throwing.
     */
    fun getItem(position: Int): KeywordItem? = items.getOrNull(position)

    fun clear() = setItems(emptyList())

    fun isEmpty() = items.isEmpty()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        // The padding is twice the item margin dimension, on every side.
        val padding = parent.resources.getDimensionPixelSize(R.dimen.keyword_suggestions_item_margins) * 2
        text.setPadding(padding, padding, padding, padding)
        text.setBackgroundResource(R.color.keyword_chip)
        // The click handler reads bindingAdapterPosition at click time and skips -1, which a
        // holder that is being removed reports.
        return Holder(text).also { holder ->
            text.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onClick?.invoke(it) } }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].keyword
    }
}
