package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** Pending-review rows: thumbnail and description, highlighted while selected; a footer while a page loads. */
class PendingReviewAdapter : RecyclerView.Adapter<PendingReviewAdapter.Holder>() {
    private var items: List<PendingItem> = emptyList()
    private var selectionListener: SelectionListener? = null
    private var loadingFooter = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb = view.findViewById<ImageView>(R.id.iv_thumb)
        val title = view.findViewById<TextView>(R.id.tv_title)
        val status = view.findViewById<TextView>(R.id.tv_status)
    }

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    fun setItems(data: List<PendingItem>) {
        items = data
        notifyDataSetChanged()
    }

    fun showLoadingFooter() {
        if (!loadingFooter) {
            loadingFooter = true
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

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        if (viewType == 0) LayoutInflater.from(parent.context).inflate(R.layout.item_review_media, parent, false)
        else android.widget.ProgressBar(parent.context)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items.getOrNull(position) ?: return
        holder.title?.text = item.description
        holder.status?.text = holder.itemView.context.getString(R.string.uploads_pending_review_pending_review)
        holder.thumb?.let { Glide.with(it).load(item.thumbUrl).into(it) }
        holder.itemView.isActivated = item.isSelected
        holder.itemView.alpha = if (item.isSelected) 0.5f else 1f
        holder.itemView.setOnClickListener {
            selectionListener?.onItemClick(holder.bindingAdapterPosition)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.itemView.setOnLongClickListener {
            selectionListener?.onItemLongClick(holder.bindingAdapterPosition)
            notifyItemChanged(holder.bindingAdapterPosition)
            true
        }
    }
}
