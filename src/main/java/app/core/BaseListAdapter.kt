package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A row that shows a part of itself, e.g. a header row shows its header. */
interface AdapterItem {
    val content: Any?
}

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}

/** A list adapter over plain items; subclasses pick each row's view holder. */
abstract class BaseListAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
    var items: List<Any?> = emptyList()
    var isLoadingShown = false

    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseViewHolder<*>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]
        (holder as BaseViewHolder<Any?>).bind(if (item is AdapterItem) item.content else item)
    }

    override fun getItemCount(): Int = items.size

    fun getItemAt(position: Int): Any? = items.getOrNull(position)

    fun submitList(list: List<Any?>) {
        items = list
        notifyDataSetChanged()
    }

    fun showLoading() {
        isLoadingShown = true
    }

    fun hideLoading() {
        isLoadingShown = false
    }
}
